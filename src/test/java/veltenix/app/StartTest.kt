package veltenix.app

import app.analytics3.AnalyticsManager
import com.appsflyer.AppsFlyerProperties
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import veltenix.app.ui.MainActivity

/**
 * The app starts as the launcher starts it: App, its graph, MainActivity and the first screen; after
 * the sign-in on get started, the start's user-id sync and AppsFlyer have the signed-in user's id,
 * and the app's log trees write.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : BackendWalk() {
    @Test
    fun firstLaunchShowsGetStartedAndSignInReachesCrashReportsAndAnalytics() {
        val app = RuntimeEnvironment.getApplication() as App
        // Two logs of earlier days: only the newest two files stay, so the older one goes.
        val logs = File(app.filesDir, "logs").apply { mkdirs() }
        val oldest = File(logs, "01-01-2020.txt").apply { createNewFile(); setLastModified(1_577_836_800_000) }
        File(logs, "02-01-2020.txt").apply { createNewFile(); setLastModified(1_577_923_200_000) }
        val screen = ScreenDriver()
        assertTrue(screen.launch() is MainActivity)
        assertTrue(screen.texts().toString(), "Get started" in screen.texts())
        assertTrue(MainActivity.contentReady)

        screen.step("tap:Get started")
        val userId = runBlocking { withTimeout(10_000) { app.accountManager.get().userIdFlow.first { it != null } } }!!
        // Crashlytics keeps the user id of its open session on disk, under its app's files.
        val crashlytics = File(app.filesDir, ".crashlytics.v3")
        awaitUntil { crashlytics.walk().any { it.name == "user-data" && userId in it.readText() } }
        val analytics = app.component.analyticsManagerBinding.get() as AnalyticsManager
        runBlocking { withTimeout(10_000) { analytics.getClient() } }
        awaitUntil { AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID) == userId }
        awaitUntil { !oldest.exists() && logs.listFiles().orEmpty().any { it.length() > 0 } }
        // Robolectric logs every error that no thread caught under AndroidRuntime.
        assertEquals(emptyList<ShadowLog.LogItem>(), ShadowLog.getLogsForTag("AndroidRuntime"))
    }
}
