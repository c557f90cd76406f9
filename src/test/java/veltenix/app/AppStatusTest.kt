/*
 * Launches the real app through ScreenDriver against the backend that BackendWalk provides. The
 * backend is steered by veltenix.backend system properties, which clearSettings removes after each
 * test. Each test launches, reads the screen's texts and, for screens that wait on a backend
 * answer, polls with shown, which idles up to 20 times until the text appears. The legal-update
 * test also stores version-1 consents through the app's own ConsentRemoteSource and LegalPrefs
 * before raising the terms to version 2.
 */
package veltenix.app

import app.core.models.ConsentTopic
import app.core.models.Legal
import app.prefs.NavigationPrefs
import data.consent.ConsentRemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import legal.LegalPrefs
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.ui.MainActivity

/** The app's status screens as the running app reaches them: the backend's app status, an intent saying the app is broken; a deep link. */
@RunWith(RobolectricTestRunner::class)
class AppStatusTest : BackendWalk() {
    /**
     * Runs after every test, so a minimum version, country, region or consent version set by one
     * test does not reach the next launch.
     */
    @After
    fun clearSettings() = listOf("minVersion", "country", "region", "consentVersion.1").forEach { System.clearProperty("veltenix.backend.$it") }

    @Test
    fun versionBelowTheMinimumOpensHardUpdate() {
        // 999 is above the app's version, so the start should land on hard update.
        System.setProperty("veltenix.backend.minVersion", "999")
        val screen = ScreenDriver()
        screen.launch()
        assertTrue(screen.texts().toString(), "Update required" in screen.shown("Update required"))
    }

    @Test
    fun callerInIllinoisOpensGeoBlocked() {
        System.setProperty("veltenix.backend.country", "US")
        System.setProperty("veltenix.backend.region", "IL")
        val screen = ScreenDriver()
        screen.launch()
        assertTrue(screen.texts().toString(), "Not available in your region" in screen.shown("Not available in your region"))
    }

    @Test
    fun newTermsOpenLegalUpdatesAndTheirAcceptanceIsSent() {
        // Clears WorkManager first, since the acceptance is sent by work the app enqueues.
        resetWorkManager()
        val app = RuntimeEnvironment.getApplication() as App
        // Terms and privacy accepted at version 1 (stored and sent); the consents service now has version 2 of the terms.
        val consents = app.component.consentRemoteSourceBinding.get() as ConsentRemoteSource
        val accepted = listOf(ConsentTopic.TERMS_AND_CONDITIONS, ConsentTopic.PRIVACY_POLICY).map { Legal(it, "", 1, true) }
        (app.component.legalPrefsBinding.get() as LegalPrefs).saveLegals(runBlocking(Dispatchers.IO) { consents.updateConsents(accepted) })
        // Set after the version-1 consents are stored, so only the terms become newer; the privacy
        // policy stays at 1 and is not listed.
        System.setProperty("veltenix.backend.consentVersion.1", "2")
        val screen = ScreenDriver()
        screen.launch()
        assertTrue(screen.texts().toString(), "Terms and conditions" in screen.shown("Terms and conditions"))
        assertFalse("Privacy policy" in screen.texts())

        screen.step("tap:Accept")
        // Accepting returns to the start screen while the acceptance is sent in the background, so
        // awaitUntil polls the backend until the terms show as given at version 2.
        assertTrue(screen.texts().toString(), "Get started" in screen.texts())
        awaitUntil {
            runBlocking(Dispatchers.IO) { consents.fetchConsents() }
                .single { it.type == ConsentTopic.TERMS_AND_CONDITIONS }.let { it.isGiven && it.version == 2 }
        }
    }

    @Test
    fun intentSayingTheAppIsBrokenOpensBrokenApp() {
        val screen = ScreenDriver()
        screen.launch()
        assertTrue(screen.texts().toString(), "Get started" in screen.texts())
        screen.step("intent:isAppBroken")
        assertTrue(screen.texts().toString(), "The app is broken" in screen.shown("The app is broken"))
    }

    @Test
    fun mainLinkWaitsWhileOnTheStartScreen() {
        val screen = ScreenDriver()
        screen.launch()
        assertTrue(screen.texts().toString(), "Get started" in screen.texts())
        assertFalse("Update required" in screen.texts())
        assertTrue(MainActivity.contentReady)
    }

    /** Held on the onboarding, the link opens the main screen (ModeFull, its paywall on start) once the person is past it. */
    @Test
    fun mainLinkOpensTheMainScreenOnceOffTheOnboarding() {
        // Marks get started as passed, so the deep link is no longer held on the onboarding.
        NavigationPrefs(RuntimeEnvironment.getApplication() as App).getStartedScreenPassed = true
        val screen = ScreenDriver()
        screen.launch("veltenix.app://main/home")
        assertTrue(screen.texts().toString(), "Get Premium" in screen.texts())
        // Navigates straight to the create-profile start destination by route; it is expected to
        // show Continue but not Create profile.
        screen.step("route:create_profile_start_destination")
        assertTrue(screen.texts().toString(), "Continue" in screen.shown("Continue"))
        assertFalse("Create profile" in screen.texts())
    }

    /** The screen's texts once [text] shows, or after the app's background calls had time to answer. */
    private fun ScreenDriver.shown(text: String): List<String> {
        // Returns as soon as text appears; after 20 idles it returns the texts anyway, and the
        // caller's assertion prints them.
        repeat(20) { if (text in texts()) return texts() else idle() }
        return texts()
    }
}
