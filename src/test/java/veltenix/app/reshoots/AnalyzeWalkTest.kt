package veltenix.app.reshoots

import android.net.Uri
import app.core.models.Gender
import app.prefs.NavigationPrefs
import io.grpc.ManagedChannel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import veltenix.app.BackendWalk
import veltenix.app.ScreenDriver
import veltenix.app.awaitUntil
import veltenix.app.photoWithFaces
import veltenix.app.pages.VeltenixRepository
import veltenix.app.uploadToStandIn

/** A bad photo picked (on the reshoots or choose-bad-photo screen) is analysed and the app goes on with the faces found. */
@RunWith(RobolectricTestRunner::class)
class AnalyzeWalkTest : BackendWalk() {
    /** The app started past onboarding: its main (reshoots) screen, with the paywall on start. */
    private fun launchOnMainScreen(app: App): ScreenDriver {
        NavigationPrefs(app).apply { getStartedScreenPassed = true; createProfileScreenPassed = true }
        return ScreenDriver().apply { launch() }
    }

    /** Past the paywall on start, the person picks [photo] on the reshoots screen after accepting the consent. */
    private fun pickOnReshoots(app: App, photo: (App) -> Uri): ScreenDriver {
        val screen = launchOnMainScreen(app)
        listOf("back", "tap:Choose another photo", "tap:I agree", "tap:Accept", "pick:${photo(app)}").forEach { screen.step(it) }
        return screen
    }

    /**
     * On the main screen (outside onboarding), a photo with two faces goes on to choose faces; a chosen face to its
     * profile choice, where a picked profile starts a generation.
     */
    @Test
    fun aChosenFaceGoesOnToItsProfileChoiceWhereAPickedProfileStartsAGeneration() {
        val app = RuntimeEnvironment.getApplication() as App
        val screen = launchOnMainScreen(app)
        // The person's two profiles, made through the app's own repository once it has signed in.
        val repository = app.component.binding20.get() as VeltenixRepository
        val channel = app.component.channelBinding.get() as ManagedChannel
        val (ann, bob) = runBlocking(Dispatchers.IO) {
            listOf(Gender.FEMALE, Gender.MALE).map { gender ->
                repository.saveItems((1..2).map { uploadToStandIn(channel, byteArrayOf(it.toByte())) }, gender).getOrThrow()
            }
        }
        listOf("back", "tap:Choose another photo", "tap:I agree", "tap:Accept", "pick:${photoWithFaces(app, "bad2", 2)}").forEach { screen.step(it) }
        // The stand-in found two faces on the uploaded photo: the app offers both to choose from.
        assertTrue(screen.texts().toString(), "Several people found" in screen.texts() && "(face-0)" in screen.texts() && "(face-1)" in screen.texts())
        listOf("tap:(face-1)", "tap:Continue").forEach { screen.step(it) }
        assertTrue(screen.texts().toString(), "Choose profile" in screen.texts() && "${ann.id}: FEMALE" in screen.texts() && "${bob.id}: MALE" in screen.texts())

        listOf("tap:${bob.id}", "tap:Continue").forEach { screen.step(it) }
        // The generation starts for Bob, and the reshoots list shows it.
        val generation = runBlocking(Dispatchers.IO) { repository.loadAll() }.getOrThrow().single()
        assertEquals(bob.id, generation.profileId)
        awaitUntil { screen.texts().any { it.startsWith(generation.id) } }
    }

    /** A photo with no face gives the no-face dialog, a file the backend cannot analyse the error dialog; each closes the screen. */
    @Test
    fun noFaceAndABackendErrorShowTheirDialogsAndClose() {
        val app = RuntimeEnvironment.getApplication() as App
        val screen = pickOnReshoots(app) { photoWithFaces(it, "bad0", 0) }
        assertTrue(screen.texts().toString(), "No people found" in screen.texts())
        screen.step("tap:Try another photo")
        assertTrue(screen.texts().toString(), "Choose another photo" in screen.texts())

        // Not an image: the upload takes it, the backend's analysis refuses it.
        val notAnImage = Uri.fromFile(File(app.filesDir, "notes.txt").apply { writeText("no picture") })
        listOf("tap:Choose another photo", "pick:$notAnImage").forEach { screen.step(it) }
        assertTrue(screen.texts().toString(), "Error" in screen.texts() && "Something went wrong. Please try again." in screen.texts())
        screen.step("tap:Cancel")
        assertTrue(screen.texts().toString(), "Choose another photo" in screen.texts() && "Error" !in screen.texts())
    }

    /**
     * In onboarding (the choose-bad-photo screen opened with true, by its route: nothing in the app opens it yet), a single
     * face goes through the bad-photo paywall; closed unpaid, it closes the screen as dismiss does.
     */
    @Test
    fun aSingleFaceMeetsThePaywallAndClosingItUnpaidClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        val screen = launchOnMainScreen(app)
        listOf("back", "route:choose_bad_photo_screen/true", "tap:By continuing you agree to our", "pick:${photoWithFaces(app, "bad1")}").forEach { screen.step(it) }
        assertTrue(screen.texts().toString(), "Continue" in screen.texts() && "Terms of Use" in screen.texts())
        screen.step("tap:Cancel")
        assertTrue(screen.texts().toString(), "Choose another photo" in screen.texts() && "Terms of Use" !in screen.texts())
    }

    /** Outside onboarding a single face goes straight to its detail, the profile choice. */
    @Test
    fun outsideOnboardingASingleFaceGoesToItsProfileChoice() {
        val screen = pickOnReshoots(RuntimeEnvironment.getApplication() as App) { photoWithFaces(it, "bad1") }
        assertTrue(screen.texts().toString(), "Choose profile" in screen.texts())
    }
}
