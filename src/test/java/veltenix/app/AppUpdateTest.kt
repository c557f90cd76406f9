package veltenix.app

import backend.BackendStandIn
import backend.ShadowAppUpdateManagerFactory
import java.io.File
import java.util.Properties
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The in-app update as the running app offers it: the backend recommends a newer version, the
 * remote config's update settings (from the Firebase stand-in) offer it in every session, and Play
 * (the update stand-in) has it.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val screen = ScreenDriver()

    private fun openUpdateDialog() {
        screen.launch()
        awaitUntil { "Update available" in screen.texts() }
    }

    @Test
    fun confirmedUpdateDownloadsAndInstalls() {
        openUpdateDialog()
        screen.step("tap:Update")
        val play = ShadowAppUpdateManagerFactory.manager!!
        awaitUntil { play.isConfirmationDialogVisible }
        assertFalse("Update available" in screen.texts())
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        awaitUntil { "An update has been downloaded." in screen.texts() }
        screen.step("tap:Restart")
        awaitUntil { play.isInstallSplashScreenVisible }
    }

    @Test
    fun notNowClosesTheDialogWithoutAnUpdate() {
        openUpdateDialog()
        screen.step("tap:Not now")
        assertFalse(screen.texts().toString(), "Update available" in screen.texts())
        assertFalse(ShadowAppUpdateManagerFactory.manager!!.isConfirmationDialogVisible)
        assertTrue("Get started" in screen.texts())
    }

    companion object {
        private var backend: BackendStandIn? = null
        /** The Remote Config server's values: the update config asks for a check every session. */
        private val remoteValues = File.createTempFile("remote-config", ".properties").apply {
            deleteOnExit()
            val values = Properties().apply {
                setProperty("android_app_update_config", """{"check_for_update_frequency_in_sessions":1,"minimum_staleness_days":0}""")
            }
            writer().use { values.store(it, null) }
        }
        private val settings = mapOf(
            "veltenix.backend.recommendedVersion" to "2.0",
            "veltenix.remoteconfig.file" to remoteValues.path,
            "veltenix.play.updateVersionCode" to "2",
        )

        /** Started and set before Robolectric creates the App, so the app's graph and start are built against them. */
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            backend = BackendStandIn.start()
            settings.forEach { (key, value) -> System.setProperty(key, value) }
        }

        @JvmStatic
        @AfterClass
        fun stopStandIns() {
            settings.keys.forEach(System::clearProperty)
            backend?.close()
        }
    }
}
