package veltenix.app.reshoots

import android.graphics.RectF
import android.util.Size
import app.core.models.Gender
import app.prefs.NavigationPrefs
import io.grpc.ManagedChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import veltenix.app.BackendWalk
import veltenix.app.ScreenDriver
import veltenix.app.pages.VeltenixRepository
import veltenix.app.uploadToStandIn

/** The reshoots screen, where the app starts once a profile exists (ModeFull). */
@RunWith(RobolectricTestRunner::class)
class ReshootsWalkTest : BackendWalk() {
    @Test
    fun listComesFromTheBackendAndThePaywallOnStartKeepsTheGateWhenClosedUnpaid() {
        val app = RuntimeEnvironment.getApplication() as App
        NavigationPrefs(app).apply { getStartedScreenPassed = true; createProfileScreenPassed = true }
        // The app signs in at its first start; the person's profile and a reshoot are made then
        // through the app's own repository and channel.
        ScreenDriver().launch()
        val channel = app.component.channelBinding.get() as ManagedChannel
        val repository = app.component.binding20.get() as VeltenixRepository
        val reshoot = runBlocking(Dispatchers.IO) {
            val photos = (1..2).map { uploadToStandIn(channel, byteArrayOf(1, 2, it.toByte())) }
            val profile = repository.saveItems(photos, Gender.FEMALE).getOrThrow()
            repository.generateThumbnail(profile.id, uploadToStandIn(channel, byteArrayOf(3)), Size(64, 48), RectF(0.2f, 0.2f, 0.8f, 0.8f)).getOrThrow()
        }

        val screen = ScreenDriver()
        screen.launch()
        assertTrue(screen.texts().toString(), "Continue" in screen.texts())
        screen.step("back")
        assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith(reshoot.id) })
        assertTrue("Continue" !in screen.texts())
        // Closed unpaid, the paywall still stands before a reshoot.
        screen.step("tap:${reshoot.id}")
        assertTrue(screen.texts().toString(), "Continue" in screen.texts())
    }
}
