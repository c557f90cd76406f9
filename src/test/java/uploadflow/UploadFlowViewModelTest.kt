/*
 * Tests UploadFlowViewModel on the choose-faces screen. twoFacesFound draws a 96x64 image with two
 * ovals and runs it through DorbeTiaViewModel and its AnalyzeRepository on the graph's channel. It
 * takes the single OpenChooseFacesScreen effect as the faces found. chooseFaces builds the view
 * model from those faces through a uuid route, with the same remote config as the analyze step.
 * Actions go in through onAction, state is read from state.value, and navigation comes out as
 * effects the graph collects.
 */
package uploadflow

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import analysis.AnalyzeRepository
import app.badphoto.FaceSelected
import app.badphoto.PaywallEvent
import app.badphoto.PhotosSelected
import app.config.ConfigProvider
import app.config.PlacementConfigSource
import app.nav.ProfileGraph
import app.network.DefaultNetworkChecker
import app.prefs.UserPrefs
import app.uploadflow.state.ContinueClicked
import app.uploadflow.state.FaceClicked
import app.uploadflow.state.UploadPaywallResult
import billing.BillingPrefs
import billing.subscription.SubscriptionRemoteSource
import billing.subscription.SubscriptionRepository
import coroutines.ApplicationScope
import dorbetia.DorbeTiaViewModel
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import navigation3.OpenChooseFacesScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchase.PurchaseCancelled
import purchase.SubscriptionPurchased
import veltenix.app.feature.veltenix.screens.choosefaces.ChooseFacesInputParams
import veltenix.app.feature.veltenix.screens.dorbetia.DorbeTiaInputParams

/** The choose-faces screen: on the faces the analyze screen found, the user picks one and goes on. */
@RunWith(RobolectricTestRunner::class)
class UploadFlowViewModelTest {

    /**
     * Only paywall_bad_photo_fix has a placement, so the paywall in the onboarding test carries
     * this video uri; every other key reads as an empty string.
     */
    private val remoteConfig = object : ConfigProvider {
        override fun getString(key: String) =
            if (key == "paywall_bad_photo_fix") """{"template":"paywall_01","config":{"uri":"https://app.example/paywall.mp4"}}""" else ""
    }

    /**
     * A new SubscriptionRepository on each call, so the analyze and choose-faces view models each
     * get their own, built on the same graph.
     */
    private fun subscriptions(graph: ProfileGraph) = SubscriptionRepository(
        SubscriptionRemoteSource(DefaultNetworkChecker(graph.app, CoroutineScope(Dispatchers.IO)), graph.channel),
        graph.dispatchers, ApplicationScope(graph.dispatchers), BillingPrefs(graph.app, Json), UserPrefs(graph.app),
    )

    /** The analyze screen's answer for a gallery photo of two people (two skin-coloured ovals). */
    private fun twoFacesFound(graph: ProfileGraph): OpenChooseFacesScreen {
        // A blue background with two ovals of 28 by 36 pixels, one spanning x 8 to 36 and the
        // other x 52 to 80, both spanning y 12 to 48, so they sit side by side without touching.
        val image = BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(40, 60, 160); fillRect(0, 0, 96, 64)
            color = Color(224, 172, 140); fillOval(8, 12, 28, 36); fillOval(52, 12, 28, 36)
            dispose()
        }
        // The PNG bytes are written to the app's files directory, so the view model receives a
        // file Uri the way it would for a gallery photo.
        val photo = Uri.fromFile(File(graph.app.filesDir, "two.png").apply { writeBytes(backend.FaceDetector.png(image)) })
        val analyze = DorbeTiaViewModel(
            SavedStateHandle(mapOf("uuid" to graph.route(DorbeTiaInputParams(false, photo)))), graph.app,
            AnalyzeRepository(graph.channel, graph.dispatchers), graph.uploadImageRepository, subscriptions(graph),
            PlacementConfigSource(graph.app, remoteConfig, graph.dispatchers, Json), graph.analytics,
        )
        // Collection starts before the wait; describe prints the effects gathered so far if the
        // wait gives up.
        val effects = graph.collectEffects(analyze)
        graph.idleUntil(describe = { "$effects" }) { effects.isNotEmpty() }
        // single and the cast both throw unless exactly one effect, an OpenChooseFacesScreen, was
        // emitted.
        return effects.single() as OpenChooseFacesScreen
    }

    /**
     * isOnboardingFlow decides whether Continue passes through the paywall; the photo info and
     * faces from the analyze step are passed on unchanged.
     */
    private fun chooseFaces(graph: ProfileGraph, found: OpenChooseFacesScreen, isOnboardingFlow: Boolean) = UploadFlowViewModel(
        SavedStateHandle(mapOf("uuid" to graph.route(ChooseFacesInputParams(found.uploadedBadPhotoInfo, found.faces, isOnboardingFlow)))),
        subscriptions(graph),
        PlacementConfigSource(graph.app, remoteConfig, graph.dispatchers, Json),
        graph.analytics,
    )

    @Test
    fun aChosenFaceOpensItsProfileChoice(): Unit = ProfileGraph().use { graph ->
        val found = twoFacesFound(graph)
        val viewModel = chooseFaces(graph, found, isOnboardingFlow = false)
        val effects = graph.collectEffects(viewModel)
        // No face is selected yet, so Continue starts disabled.
        assertEquals(false, viewModel.state.value.isContinueEnabled)

        viewModel.onAction(FaceClicked(found.faces[1]))
        // Clicking the second face marks only that face; the first stays unselected.
        assertEquals(listOf(false, true), viewModel.state.value.selectableFaces.map { it.isSelected })
        assertEquals(true, viewModel.state.value.isContinueEnabled)

        viewModel.onAction(ContinueClicked)
        graph.idleUntil(describe = { "$effects" }) { effects.isNotEmpty() }
        // Outside onboarding, Continue leads straight to FaceSelected with the photo info and the
        // clicked face; no paywall event comes first.
        assertEquals(FaceSelected(found.uploadedBadPhotoInfo, found.faces[1], 2), effects.single())
    }

    /** In onboarding a non-subscriber meets the paywall: cancelling it stays here, a purchase goes on to the good photos. */
    @Test
    fun inOnboardingTheChoiceGoesThroughThePaywall(): Unit = ProfileGraph().use { graph ->
        val found = twoFacesFound(graph)
        val viewModel = chooseFaces(graph, found, isOnboardingFlow = true)
        val effects = graph.collectEffects(viewModel)
        viewModel.onAction(FaceClicked(found.faces[0]))
        viewModel.onAction(ContinueClicked)
        graph.idleUntil(describe = { "$effects" }) { effects.isNotEmpty() }
        // In onboarding, the first effect is a PaywallEvent whose video uri is the one
        // remoteConfig gives for paywall_bad_photo_fix.
        assertEquals("https://app.example/paywall.mp4", (effects.single() as PaywallEvent).paywallType.videoUri.toString())

        // The cancelled purchase adds no effect, so after the purchase exactly one more arrives:
        // PhotosSelected with the chosen face as a one-element list.
        viewModel.onAction(UploadPaywallResult(PurchaseCancelled()))
        viewModel.onAction(UploadPaywallResult(SubscriptionPurchased()))
        graph.idleUntil(describe = { "$effects" }) { effects.size > 1 }
        assertEquals(listOf(PhotosSelected(found.uploadedBadPhotoInfo, arrayListOf(found.faces[0]))), effects.drop(1))
    }
}
