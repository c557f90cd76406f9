package veltenix.app.reshoots

import android.net.Uri
import app.prefs.NavigationPrefs
import backend.BackendStandIn
import backend.FaceDetector
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import veltenix.app.ScreenDriver

/** A bad photo picked on the reshoots screen is analysed and the app goes on with the faces found. */
@RunWith(RobolectricTestRunner::class)
class AnalyzeWalkTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }

    /** A gallery photo with [faces] skin-coloured ovals on grey, as a file Uri. */
    private fun photo(app: App, faces: Int): Uri {
        val image = BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(90, 90, 200); fillRect(0, 0, 120, 80)
            color = Color(224, 172, 140)
            repeat(faces) { fillOval(10 + it * 60, 15, 40, 50) }
            dispose()
        }
        return Uri.fromFile(File(app.filesDir, "bad$faces.png").apply { writeBytes(FaceDetector.png(image)) })
    }

    @Test
    fun pickedPhotoWithTwoFacesGoesOnToChooseFaces() {
        val app = RuntimeEnvironment.getApplication() as App
        NavigationPrefs(app).apply { getStartedScreenPassed = true; createProfileScreenPassed = true }
        val screen = ScreenDriver()
        screen.launch()
        // Past the paywall on start, the person picks a new photo after accepting the consent.
        listOf("back", "tap:Choose another photo", "tap:I agree", "tap:Accept", "pick:${photo(app, 2)}").forEach { screen.step(it) }
        // The stand-in found two faces on the uploaded photo: the app offers both to choose from.
        val texts = screen.texts()
        assertTrue(texts.toString(), "Several people found" in texts && "(face-0)" in texts && "(face-1)" in texts)
    }
}
