package veltenix.app

import android.graphics.RectF
import android.net.Uri
import android.util.Size
import app.choosephotos.CreateProfileAndStartVeltenix
import app.choosephotos.Intention
import app.core.models.ConsentTopic
import app.core.models.Face
import app.core.models.Gender
import app.core.models.UploadedPhotoInfo
import app.onboarding.destinations.ChoosePhotosDestination
import app.params.ParamKey
import app.params.ParamStore
import app.prefs.NavigationPrefs
import app.remoteconfig.RemoteConfigRepository
import data.consent.ConsentRemoteSource
import io.grpc.ManagedChannel
import java.io.File
import java.util.Properties
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paywall.PaywallPlacement
import profile.CreateProfile
import settings.openSettings
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import veltenix.app.pages.VeltenixRepository

/**
 * A new profile for a face of a group photo, walked through the app: the photos screen, the
 * biometric consent before the gallery, the picked photos' face check, gender and the paywall,
 * which keeps an unpaid person from the create profile screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp") // tall enough to show every picked photo
class CreateProfileWalkTest : BackendWalk() {
    private val screen = ScreenDriver()
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Past the get-started screen (ModeLite starts), the photos screen of a new profile for the
     * first face of an uploaded group photo, stored and opened as the choose-faces flow does.
     */
    private fun openChoosePhotos(intention: Intention? = null) {
        resetWorkManager()
        (app.component.navigationPrefsProvider.get() as NavigationPrefs).getStartedScreenPassed = true
        screen.launch()
        val group = photoWithFaces(app, "group", 2)
        val channel = app.component.managedChannelProvider.get() as ManagedChannel
        val url = runBlocking(Dispatchers.IO) { uploadToStandIn(channel, File(group.path!!).readBytes(), "image/png") }
        val face = Face("face", Uri.EMPTY, RectF(0.1f, 0.2f, 0.4f, 0.8f), RectF(0.1f, 0.2f, 0.4f, 0.8f))
        val key = ParamKey(UUID.randomUUID().toString())
        ParamStore.saveParams(key, ChoosePhotosInputParams(intention ?: CreateProfileAndStartVeltenix(UploadedPhotoInfo(url, group, Size(96, 64)), arrayListOf(face))))
        screen.step("route:" + ChoosePhotosDestination(key).route)
    }

    private fun embeddingsConsentOnStandIn() = runBlocking(Dispatchers.IO) {
        (app.component.consentRemoteSourceBinding.get() as ConsentRemoteSource).fetchConsents()
    }.single { it.type == ConsentTopic.PRIVACY_POLICY_EMBEDDINGS }.isGiven

    @Test
    fun consentIsAskedBeforeTheGalleryAndOnlyOnce() {
        openChoosePhotos()
        screen.step("tap:Choose photos")
        assertTrue(screen.texts().toString(), "Your privacy" in screen.texts())
        assertNull(shadowOf(screen.activity).peekNextStartedActivityForResult())

        screen.step("tap:I agree")
        screen.step("tap:Accept")
        awaitUntil { "Your privacy" !in screen.texts() }
        assertTrue(screen.texts().toString(), "Select good photos" in screen.texts())
        assertNotNull(shadowOf(screen.activity).nextStartedActivityForResult)

        // Given once, the consent is not asked again: the gallery opens at once.
        screen.step("tap:Choose photos")
        assertFalse("Your privacy" in screen.texts())
        assertNotNull(shadowOf(screen.activity).nextStartedActivityForResult)
    }

    @Test
    fun acceptedConsentReachesTheConsentsService() {
        openChoosePhotos()
        screen.step("tap:Choose photos")
        screen.step("tap:I agree")
        screen.step("tap:Accept")
        awaitUntil { embeddingsConsentOnStandIn() }
    }

    @Test
    fun declinedConsentOpensNoGallery() {
        openChoosePhotos()
        screen.step("tap:Choose photos")
        screen.step("tap:Decline")
        assertTrue(screen.texts().toString(), "Select good photos" in screen.texts())
        assertNull(shadowOf(screen.activity).peekNextStartedActivityForResult())
        assertFalse(embeddingsConsentOnStandIn())
    }

    @Test
    fun pickedPhotosGoOnToGenderAndTheUnpaidPaywall() {
        openChoosePhotos()
        assertTrue(screen.texts().toString(), "Add at least 4 more photos." in screen.texts())
        screen.step("tap:Choose photos")
        screen.step("tap:I agree")
        screen.step("tap:Accept")
        awaitUntil { "Your privacy" !in screen.texts() }
        val good = (1..4).map { photoWithFaces(app, "me$it") }
        screen.step("pick:" + (good + photoWithFaces(app, "two", 2)).joinToString(","))
        awaitUntil { screen.texts().none { it.contains("Analyzing") } }
        // The face check counts four photos of one person; the photo of two people is deleted (the last row).
        assertTrue(screen.texts().toString(), "Add 4 more photos for better results." in screen.texts())
        screen.step("tap:Delete")
        assertFalse(screen.texts().any { it.contains("two.png") })
        screen.step("tap:Continue")
        screen.step("tap:Female")
        screen.step("tap:Continue")
        assertTrue(screen.texts().toString(), "Cancel anytime" in screen.texts())
        // Unpaid, the paywall keeps the profile from being made.
        screen.step("back")
        assertTrue(screen.texts().toString(), "Select your gender" in screen.texts())
    }

    /** Onboarding's new profile (no bad photo, no faces) goes on to gender with the checked photos. */
    @Test
    fun onboardingsNewProfileGoesOnToGender() {
        pickFourPhotosAndContinue(CreateProfile)
        assertTrue(screen.texts().toString(), "Select your gender" in screen.texts())
    }

    /**
     * Remote Config's entry for the create-profile paywall is the "skip" template (the stand-in
     * server's value) while [walk] runs; the app fetches and activates it anew, as at its start
     * (its tasks go on on the main looper).
     */
    private fun withThePaywallSkipped(walk: () -> Unit) {
        val values = File(app.filesDir, "remote-config.properties")
        val skip = Properties().apply { setProperty(PaywallPlacement.CreateProfile.key(), """{"template":"skip","config":{}}""") }
        values.writer().use { skip.store(it, null) }
        System.setProperty("veltenix.remoteconfig.file", values.path)
        try {
            val fetch = CoroutineScope(Dispatchers.IO).async { (app.component.remoteConfigBinding.get() as RemoteConfigRepository).attemptToInitializeConfig() }
            awaitUntil { fetch.isCompleted }
            walk()
        } finally {
            System.clearProperty("veltenix.remoteconfig.file")
        }
    }

    /** On the photos screen, after the consent, four photos of the person picked and checked; continue. */
    private fun pickFourPhotosAndContinue(intention: Intention?) {
        openChoosePhotos(intention)
        screen.step("tap:Choose photos")
        screen.step("tap:I agree")
        screen.step("tap:Accept")
        awaitUntil { "Your privacy" !in screen.texts() }
        screen.step("pick:" + (1..4).map { photoWithFaces(app, "me$it") }.joinToString(","))
        awaitUntil { screen.texts().none { it.contains("Analyzing") } }
        screen.step("tap:Continue")
    }

    /** Four photos picked and checked, a gender chosen, continue: the paywall skipped, the profile is made. */
    private fun createProfileWithoutPaywall(intention: Intention? = null) {
        pickFourPhotosAndContinue(intention)
        screen.step("tap:Male")
        screen.step("tap:Continue")
        assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith("Creating profile") })
        // The create profile screen's progress runs ten seconds on the looper's clock, which idling moves on.
        awaitUntil { screen.idle(); screen.texts().none { it.startsWith("Creating profile") } }
    }

    /**
     * Without the paywall, the photos are uploaded to the stand-in, the profile is made there with
     * them, a generation starts for the picked face and the reshoots screen lists it.
     */
    @Test
    fun withThePaywallSkippedTheProfileIsCreatedAndAGenerationStarts() = withThePaywallSkipped {
        createProfileWithoutPaywall()
        val repository = app.component.veltenixRepositoryProvider.get() as VeltenixRepository
        val generation = runBlocking { repository.loadAll() }.getOrThrow().single()
        val profile = runBlocking { repository.refreshAll() }.getOrThrow().single { it.id == generation.profileId }
        assertEquals(Gender.MALE, profile.gender)
        assertEquals(4, profile.goodPhotoUrls.size)
        // The reshoots screen lists the new generation.
        awaitUntil { screen.texts().any { it.startsWith(generation.id) } }
    }

    /** Onboarding's new profile, without the paywall, starts no generation and goes back to choosing photos. */
    @Test
    fun onboardingsProfileWithoutPaywallGoesBackToChoosingPhotos() = withThePaywallSkipped {
        createProfileWithoutPaywall(CreateProfile)
        assertTrue(screen.texts().toString(), "Select good photos" in screen.texts())
        val repository = app.component.veltenixRepositoryProvider.get() as VeltenixRepository
        assertTrue(runBlocking { repository.loadAll() }.getOrThrow().isEmpty())
    }

    /**
     * A profile's photos edited from settings: the choose photos screen opens with its photos, one
     * is deleted and a new one picked, continue asks to save, and the stand-in's profile then has
     * the kept photos and the new one.
     */
    @Test
    fun editingAProfileSavesItsKeptAndNewPhotos() {
        // Signed in on get started, the person's profile (four photos) made through the app's repository.
        val screen = ScreenDriver().openSettings()
        screen.step("tap:Profile: female, 4 photos")
        assertTrue(screen.texts().toString(), "Change your photos" in screen.texts())
        // Three photos are too few: the screen says so and continue does nothing.
        screen.step("tap:Delete")
        assertTrue(screen.texts().toString(), "Add at least 1 more photos." in screen.texts())
        screen.step("tap:Continue")
        assertFalse("Save your photos?" in screen.texts())
        screen.step("tap:Choose photos")
        screen.step("tap:I agree")
        screen.step("tap:Accept")
        awaitUntil { "Your privacy" !in screen.texts() }
        val added = photoWithFaces(app, "new")
        screen.step("pick:$added")
        awaitUntil { screen.texts().none { it.contains("Analyzing") } }
        screen.step("tap:Continue")
        screen.step("tap:Save")
        awaitUntil { "Settings" in screen.texts() }
        val repository = app.component.veltenixRepositoryProvider.get() as VeltenixRepository
        val saved = runBlocking { repository.refreshAll() }.getOrThrow().map { it.goodPhotoUrls.map { url -> backend.files.get(url)!!.bytes.toList() } }
        val kept = (1..3).map { listOf<Byte>(1, 2, it.toByte()) }
        assertTrue(saved.toString(), kept + listOf(File(added.path!!).readBytes().toList()) in saved)
    }
}
