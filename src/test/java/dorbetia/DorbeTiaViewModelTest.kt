/*
 * Tests DorbeTiaViewModel on photos with a known number of faces, built by photoWithFaces. Each
 * view model gets its input params through graph.route and real analyze, upload and subscription
 * repositories on the graph's channel. It also gets a PlacementConfigSource fed by the
 * remoteConfig object below. analyze opens a view model and returns its single effect. The first
 * test checks the routing for one, two and zero faces. The second turns the paywall on and then
 * answers the paywall with a cancel and a purchase.
 */
package dorbetia

import analysis.AnalyzeRepository
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.config.ConfigProvider
import app.config.PlacementConfigSource
import app.nav.ProfileGraph
import app.network.DefaultNetworkChecker
import app.prefs.UserPrefs
import billing.BillingPrefs
import billing.subscription.SubscriptionRemoteSource
import billing.subscription.SubscriptionRepository
import contract.PaywallResultAction
import coroutines.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import navigation3.AnalyzeStart
import navigation3.OpenChooseFacesScreen
import navigation3.OpenFaceDetailScreen
import navigation3.OpenPaywall
import navigation3.OpenPickGoodPhotosScreen
import navigation3.ShowDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchase.PurchaseCancelled
import purchase.SubscriptionPurchased
import veltenix.app.feature.veltenix.screens.dorbetia.DorbeTiaInputParams
import veltenix.app.photoWithFaces

/** The analyze-photo screen: the picked photo is uploaded, its faces found by the backend, and the flow routed on by their count. */
@RunWith(RobolectricTestRunner::class)
class DorbeTiaViewModelTest {
    /**
     * paywallEnabled defaults to false, so the routing test never goes through the paywall.
     */
    private fun analyze(graph: ProfileGraph, photo: Uri, paywallEnabled: Boolean = false): Any {
        val effects = graph.collectEffects(open(graph, photo, paywallEnabled))
        graph.idleUntil(describe = { "$effects" }) { effects.isNotEmpty() }
        // single() fails if the screen gave more than one effect.
        return effects.single()
    }

    private fun open(graph: ProfileGraph, photo: Uri, paywallEnabled: Boolean): DorbeTiaViewModel {
        val scope = ApplicationScope(graph.dispatchers)
        val checker = DefaultNetworkChecker(graph.app, CoroutineScope(Dispatchers.IO))
        return DorbeTiaViewModel(
            SavedStateHandle(mapOf("uuid" to graph.route(DorbeTiaInputParams(paywallEnabled, photo)))),
            graph.app,
            AnalyzeRepository(graph.channel, graph.dispatchers),
            graph.uploadImageRepository,
            SubscriptionRepository(SubscriptionRemoteSource(checker, graph.channel), graph.dispatchers, scope, BillingPrefs(graph.app, Json), UserPrefs(graph.app)),
            PlacementConfigSource(graph.app, remoteConfig, graph.dispatchers, Json),
            graph.analytics,
        )
    }

    /** The remote config's entry for the bad-photo paywall: the first paywall, with its video. */
    private val remoteConfig = object : ConfigProvider {
        // Every key other than paywall_bad_photo_fix gets an empty string.
        override fun getString(key: String) =
            if (key == "paywall_bad_photo_fix") """{"template":"paywall_01","config":{"uri":"https://app.example/paywall.mp4"}}""" else ""
    }

    @Test
    fun facesFoundRouteOnAndNoFaceEndsInTheNoPeopleDialog(): Unit = ProfileGraph().use { graph ->
        val one = analyze(graph, photoWithFaces(graph.app, "one", 1)) as OpenFaceDetailScreen
        assertEquals(1, one.faceIndex)
        // The uploaded photo's URL must start with the veltenix.upload.base system property.
        assertEquals(true, one.uploadedBadPhotoInfo.url.startsWith(System.getProperty("veltenix.upload.base")))

        val two = analyze(graph, photoWithFaces(graph.app, "two", 2)) as OpenChooseFacesScreen
        assertEquals(2, two.faces.size)
        assertEquals(false, two.isOnboardingFlow)

        // With no face found, the effect is the dialog with id DorbeTiaNoPeople.
        assertEquals("DorbeTiaNoPeople", (analyze(graph, photoWithFaces(graph.app, "none", 0)) as ShowDialog).dialogId)
    }

    /**
     * With the paywall on, a non-subscriber's single face goes through the paywall, carrying the face on: cancelled, the
     * screen closes as dismiss does; a purchase goes on with the payload's face to the good photos.
     */
    @Test
    fun aSingleFaceOfANonSubscriberOpensThePaywall(): Unit = ProfileGraph().use { graph ->
        val viewModel = open(graph, photoWithFaces(graph.app, "one", 1), paywallEnabled = true)
        val effects = graph.collectEffects(viewModel)
        graph.idleUntil(describe = { "$effects" }) { effects.isNotEmpty() }
        val paywall = effects.single() as OpenPaywall
        // The payload carries the single face that was found.
        assertEquals(1, paywall.parcelablePayload.selectedFaces.size)
        assertEquals("https://app.example/paywall.mp4", paywall.paywallType.videoUri.toString())

        // Both results carry the payload the paywall was opened with.
        viewModel.handleAction(PaywallResultAction(PurchaseCancelled(paywall.parcelablePayload)))
        viewModel.handleAction(PaywallResultAction(SubscriptionPurchased(paywall.parcelablePayload)))
        // The paywall effect is first, so three effects means the two results added two more.
        graph.idleUntil(describe = { "$effects" }) { effects.size == 3 }
        val payload = paywall.parcelablePayload
        // The effects after the paywall are compared in order: AnalyzeStart, then the good photos
        // screen with the payload's photo and faces.
        assertEquals(listOf(AnalyzeStart, OpenPickGoodPhotosScreen(payload.uploadedBadPhotoInfo, payload.selectedFaces)), effects.drop(1))
    }
}
