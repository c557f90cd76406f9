package app.onboarding

import android.content.Intent
import app.prefs.NavigationPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veltenix.app.App
import veltenix.app.BackendWalk
import veltenix.app.ScreenDriver

/** A first launch walked through the app's own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GetStartedWalkTest : BackendWalk() {
    private val app = RuntimeEnvironment.getApplication() as App

    @After
    fun acceptSignIns() {
        System.clearProperty("veltenix.backend.refuseLogin")
    }

    /** Get started signs in and passes the screen; the values pages then lead to choosing photos. */
    @Test
    fun getStartedSignsInAndThePagesLeadToChoosingPhotos() {
        val screen = ScreenDriver()
        screen.launch()
        screen.step("tap:Get started")
        screen.awaitText("Go Premium")
        assertTrue(NavigationPrefs(app).getStartedScreenPassed)
        assertTrue(screen.texts().toString(), "Go Premium" in screen.texts())
        for (button in listOf("Get Premium", "Skip", "Manage subscription", "Skip", "Next", "Skip")) screen.step("tap:$button")
        assertTrue(screen.texts().toString(), "Select good photos" in screen.texts())
    }

    /** The terms and the privacy links open their documents in the browser. */
    @Test
    fun termsAndPrivacyOpenTheirDocuments() {
        val screen = ScreenDriver()
        screen.launch()
        screen.step("tap:Terms and conditions")
        val terms = shadowOf(app).nextStartedActivity
        screen.step("tap:Privacy policy")
        val privacy = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), listOf(terms.action, privacy.action))
        assertEquals(listOf("https://app.example/terms-of-use", "https://app.example/privacy-notice"), listOf(terms.dataString, privacy.dataString))
        assertTrue("Get started" in screen.texts())
    }

    /** A refused sign-in shows the sign-in failed dialog and keeps the screen; try again signs in and goes on. */
    @Test
    fun aRefusedSignInShowsTheDialogAndTryAgainGoesOn() {
        System.setProperty("veltenix.backend.refuseLogin", "true")
        val screen = ScreenDriver()
        screen.launch()
        screen.step("tap:Get started")
        screen.awaitText("Sign-in failed")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Sign-in failed", "Try again")))
        assertFalse(NavigationPrefs(app).getStartedScreenPassed)

        System.clearProperty("veltenix.backend.refuseLogin")
        screen.step("tap:Try again")
        screen.awaitText("Go Premium")
        assertTrue(NavigationPrefs(app).getStartedScreenPassed)
        assertTrue(screen.texts().toString(), "Go Premium" in screen.texts())
    }

    /** The sign-in runs on the app's own threads: the looper idles a while longer until [text] shows. */
    private fun ScreenDriver.awaitText(text: String) {
        repeat(10) { if (text !in texts()) idle() }
    }

}
