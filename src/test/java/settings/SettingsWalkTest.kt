package settings

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.auth.userId
import app.prefs.UserPrefs
import app.navigation4.NavControllerRegistry
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veltenix.app.App
import veltenix.app.ScreenDriver

/** The settings screen in the running app, opened by its route on the app's nav controller. */
@RunWith(RobolectricTestRunner::class)
class SettingsWalkTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
    }

    @After
    fun stopBackend() = backend.close()

    private fun settingsScreen() = ScreenDriver().openSettings()

    /** A new user is not pro; support, the legal links and the copied user id go out as the screen sends them. */
    @Test
    fun supportLinksAndCopyingTheUserId() {
        val screen = settingsScreen()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(screen.texts().toString(), "Subscription" in screen.texts())

        screen.step("tap:Support")
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).nextStartedActivity.action)
        screen.step("tap:Terms and conditions")
        assertEquals("https://app.example/terms-of-use", shadowOf(app).nextStartedActivity.dataString)
        screen.step("tap:Privacy policy")
        assertEquals("https://app.example/privacy-notice", shadowOf(app).nextStartedActivity.dataString)

        screen.step("tap:Copy user ID")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Before sign-in there is no user id: the view model copies an empty one.
        assertEquals(UserPrefs(app as App).userId.orEmpty(), clip.getItemAt(0).text.toString())
        assertTrue(screen.texts().toString(), "User ID copied" in screen.texts())
    }

    /** Erasing personal data asks first; here the erase fails (the app has not signed in yet), and the erasing-data error dialog shows. */
    @Test
    fun erasingPersonalDataAsksFirst() {
        val screen = settingsScreen()
        screen.step("tap:Erase personal data")
        assertTrue(screen.texts().toString(), "Erase all data?" in screen.texts())
        screen.step("tap:Erase")
        assertTrue(screen.texts().toString(), "Something went wrong. Please try again." in screen.texts())
    }
}

/** The app as it starts, then the settings route (the main screen's OpenSettings is out of the build) on the app's nav controller. */
internal fun ScreenDriver.openSettings(): ScreenDriver = apply {
    launch()
    NavControllerRegistry.controllers.keys.last().navigate(SettingsScreen.route)
    idle()
}
