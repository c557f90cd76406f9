package settings

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Process
import app.auth.userId
import app.core.models.ConsentTopic
import app.core.models.Gender
import app.coroutine.resume.EmptyRequest
import app.prefs.NavigationPrefs
import app.prefs.UserPrefs
import app.rpc.stubs.VeltenixCoroutineStub
import backend.BackendStandIn
import data.consent.ConsentRemoteSource
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.okhttp.OkHttpChannelBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import legal.LegalPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import veltenix.app.App
import veltenix.app.BackendWalk
import veltenix.app.ScreenDriver
import veltenix.app.awaitUntil
import veltenix.app.pages.VeltenixRepository
import veltenix.app.resetWorkManager
import veltenix.app.uploadToStandIn

/**
 * The settings screen in the running app, reached as a person reaches it: signed in on the get
 * started screen, with a profile, the main (reshoots) screen's settings button.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsWalkTest : BackendWalk() {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The user's profiles at the backend stand-in, asked for as that user on a channel of the test's own. */
    private fun profilesAtTheBackend(userId: String) = runBlocking(Dispatchers.IO) {
        val channel = OkHttpChannelBuilder.forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
            .usePlaintext().build()
        val header = Metadata().apply { put(Metadata.Key.of("user-id", Metadata.ASCII_STRING_MARSHALLER), userId) }
        try {
            VeltenixCoroutineStub(channel, CallOptions.DEFAULT, 1).listProfiles(EmptyRequest.getDefaultInstance(), header).profilesList
        } finally {
            channel.shutdownNow()
        }
    }

    @Test
    fun settingsShowTheProfilesAndTheProStateAndAProfileOpensForEditing() {
        val screen = ScreenDriver().openSettings()
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Profile: female, 4 photos", "Subscription")))
        screen.step("tap:Profile: female, 4 photos")
        // Choose photos with the EditProfile intention: its title and action text.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Choose profile", "Change your photos")))
    }

    /** Of two profiles, one opened from settings and deleted after the confirm dialog is gone from the backend and the list. */
    @Test
    fun aProfileDeletedOnItsEditScreenIsGoneFromTheBackendAndTheList() {
        val screen = ScreenDriver().openSettings(Gender.FEMALE, Gender.MALE)
        val userId = UserPrefs(app).userId!!
        assertEquals(2, profilesAtTheBackend(userId).size)
        listOf("tap:Profile: male, 4 photos", "tap:(Delete profile)").forEach { screen.step(it) }
        assertTrue(screen.texts().toString(), "Delete profile?" in screen.texts())
        screen.step("tap:Delete")
        assertEquals(listOf("GENDER_FEMALE"), profilesAtTheBackend(userId).map { it.gender.name })
        assertTrue(screen.texts().toString(), "Profile: female, 4 photos" in screen.texts() && "Profile: male, 4 photos" !in screen.texts())
    }

    /** Support and the legal links (the documents' addresses the consents service gave) go out in intents; the copied user id is the signed-in user's. */
    @Test
    fun supportLinksAndCopyingTheUserId() {
        val screen = ScreenDriver().openSettings()
        screen.step("tap:Support")
        assertEquals("support@app.example", shadowOf(app).nextStartedActivity.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val legals = app.component.legalPrefsBinding.get() as LegalPrefs
        screen.step("tap:Terms and conditions")
        assertEquals(legals.getLegal(ConsentTopic.TERMS_AND_CONDITIONS).documentUrl, shadowOf(app).nextStartedActivity.dataString)
        screen.step("tap:Privacy policy")
        assertEquals(legals.getLegal(ConsentTopic.PRIVACY_POLICY).documentUrl, shadowOf(app).nextStartedActivity.dataString)

        screen.step("tap:Copy user ID")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(UserPrefs(app).userId!!, clip.getItemAt(0).text.toString())
        assertTrue(screen.texts().toString(), "User ID copied" in screen.texts())
    }

    /** Confirmed, the erase drops the user's data at the backend, wipes the app's and restarts the app. */
    @Test
    fun erasingPersonalDataDropsItAndRestartsTheApp() {
        val screen = ScreenDriver().openSettings()
        val userId = UserPrefs(app).userId!!
        assertTrue(profilesAtTheBackend(userId).isNotEmpty())
        screen.step("tap:Erase personal data")
        assertTrue(screen.texts().toString(), "Erase all data?" in screen.texts())
        screen.step("tap:Erase")
        awaitUntil { ShadowProcess.wasKilled(Process.myPid()) }
        assertEquals(emptyList<Any>(), profilesAtTheBackend(userId))
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals(screen.activity.componentName, restart.component)
    }

    /** With the backend out of reach the erase fails: the erasing-data error dialog shows and nothing restarts. */
    @Test
    fun aFailedEraseShowsTheErrorDialog() {
        val screen = ScreenDriver().openSettings()
        backend.close()
        try {
            screen.step("tap:Erase personal data")
            screen.step("tap:Erase")
            awaitUntil { "Something went wrong. Please try again." in screen.texts() }
            assertTrue(!ShadowProcess.wasKilled(Process.myPid()))
        } finally {
            backend = BackendStandIn.start()
        }
    }
}

/**
 * The way a person reaches settings: get started signs in; the profile is made through the app's own
 * repository (unpaid, the create profile screen stays behind the paywall), as creating it leads to
 * the main screen; the app starts again on it, its paywall on start is closed, and its settings button
 * opens settings.
 */
internal fun ScreenDriver.openSettings(vararg genders: Gender = arrayOf(Gender.FEMALE)): ScreenDriver {
    val app = RuntimeEnvironment.getApplication() as App
    resetWorkManager()
    launch()
    step("tap:Get started")
    awaitUntil { UserPrefs(app).userId != null }
    // The accept worker has sent the terms and privacy accepted at get started, as before a later start.
    val consents = app.component.consentRemoteSourceBinding.get() as ConsentRemoteSource
    awaitUntil { runBlocking(Dispatchers.IO) { consents.fetchConsents() }.count { it.isGiven } >= 2 }
    runBlocking(Dispatchers.IO) {
        val channel = app.component.channelBinding.get() as ManagedChannel
        for (gender in genders) {
            val photos = (1..4).map { uploadToStandIn(channel, byteArrayOf(1, 2, it.toByte())) }
            (app.component.binding20.get() as VeltenixRepository).saveItems(photos, gender).getOrThrow()
        }
    }
    NavigationPrefs(app).createProfileScreenPassed = true
    return ScreenDriver().apply {
        launch()
        step("back")
        step("tap:Settings")
    }
}
