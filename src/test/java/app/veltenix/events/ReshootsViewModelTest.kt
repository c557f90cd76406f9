/*
 * Builds a ReshootsViewModel over a ProfileGraph with real repositories and checks that its list
 * loads after a failed first attempt. Only the reshoot source talks through a channel whose
 * interceptor refuses calls while a flag is set. The test first seeds the backend with four
 * uploaded photos saved as a profile and a thumbnail made from a fifth. It then waits for the
 * error state, clears the flag, sends RetryAction and checks the one listed item. Last, it
 * collects effects, clicks that item and expects a single OpenPaywall built from the remoteConfig
 * object at the end of the class.
 */
package app.veltenix.events

import android.graphics.RectF
import android.util.Size
import androidx.lifecycle.SavedStateHandle
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.config.ConfigProvider
import app.config.PlacementConfigSource
import app.core.models.Gender
import app.nav.ProfileGraph
import app.network.DefaultNetworkChecker
import app.prefs.UserPrefs
import billing.BillingPrefs
import billing.subscription.SubscriptionRemoteSource
import billing.subscription.SubscriptionRepository
import common.ReshootRemoteSource
import coroutines.ApplicationScope
import data.consent.ConsentRemoteSource
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ClientInterceptors
import io.grpc.MethodDescriptor
import io.grpc.Status
import io.grpc.StatusRuntimeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import legal.LegalPrefs
import legal.LegalRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import screen.ReshootsEffect
import screen.RetryAction
import user.model.SubScreenSource
import veltenix.app.pages.VeltenixRepository
import veltenix.ui.state.VeltenixClicked
import org.robolectric.RobolectricTestRunner

/** The reshoots screen: the user's reshoots listed from the backend (again after a failed load), opened through the paywall for non-subscribers. */
@RunWith(RobolectricTestRunner::class)
class ReshootsViewModelTest {

    @Test
    fun theUsersReshootsAreListedFromTheBackend(): Unit = ProfileGraph().use { graph ->
        val created = runBlocking(Dispatchers.IO) {
            // The photos are named p1 to p4, with second arguments 40, 80, 120 and 160. Each
            // upload is unwrapped with getOrThrow, so a failed upload ends the test instead of
            // saving a shorter profile.
            val photos = (1..4).map { graph.uploadImageRepository.upload(graph.galleryPhoto("p$it", 40 * it), app.upload.UploadSession()).getOrThrow().url }
            val profile = graph.repository.saveItems(photos, Gender.FEMALE).getOrThrow()
            val badPhoto = graph.uploadImageRepository.upload(graph.galleryPhoto("bad", 90), app.upload.UploadSession()).getOrThrow().url
            // This call's unwrapped result is the value of runBlocking, so created is what the
            // later asserts compare by id and by equality.
            graph.repository.generateThumbnail(profile.id, badPhoto, Size(64, 48), RectF(0.3f, 0.2f, 0.7f, 0.8f)).getOrThrow()
        }
        // scope and checker are shared by the subscription and legal repositories below, and the
        // legal one also gets auth.
        val scope = ApplicationScope(graph.dispatchers)
        val checker = DefaultNetworkChecker(graph.app, CoroutineScope(Dispatchers.IO))
        val auth = AuthRepository(scope, AuthRemoteDataSource(graph.channel), graph.dispatchers, UserPrefs(graph.app))
        // The first list call fails as with no connection; the retry's goes through.
        var unreachable = true
        // The wrapped channel goes only to ReshootRemoteSource, while the subscription and consent
        // sources use graph.channel directly. Only reshoot calls therefore see the outage. While
        // unreachable is true, interceptCall throws UNAVAILABLE before any call is created.
        val channel = ClientInterceptors.intercept(graph.channel, object : ClientInterceptor {
            override fun <Q, R> interceptCall(method: MethodDescriptor<Q, R>, options: CallOptions, next: Channel): ClientCall<Q, R> =
                if (unreachable) throw StatusRuntimeException(Status.UNAVAILABLE) else next.newCall(method, options)
        })
        // shouldShowPaywallOnStart is false in the SavedStateHandle, so the only paywall effect
        // expected is the one the click causes.
        val viewModel = ReshootsViewModel(
            VeltenixRepository(graph.app, ReshootRemoteSource(checker, channel), graph.dispatchers),
            SubscriptionRepository(SubscriptionRemoteSource(checker, graph.channel), graph.dispatchers, scope, BillingPrefs(graph.app, Json), UserPrefs(graph.app)),
            LegalRepository(graph.app, auth, ConsentRemoteSource(graph.channel), LegalPrefs(graph.app, Json), graph.dispatchers, Json, scope, checker),
            PlacementConfigSource(graph.app, remoteConfig, graph.dispatchers, Json),
            graph.analytics,
            SavedStateHandle(mapOf("shouldShowPaywallOnStart" to false)),
        )
        // The flag must stay set until isError is seen. Clearing it earlier could let the first
        // load succeed, and the retry path would not be exercised.
        graph.idleUntil(describe = { "${viewModel.state.value}" }) { viewModel.state.value.isError }
        unreachable = false
        // The retry is sent only after unreachable is false, so its list call reaches
        // graph.channel.
        viewModel.onAction(RetryAction)
        graph.idleUntil(describe = { "${viewModel.state.value}" }) { viewModel.state.value.items.isNotEmpty() }
        // Exactly one item is expected, and its id is the id of the value generateThumbnail
        // returned.
        assertEquals(listOf(created.id), viewModel.state.value.items.map { it.id })
        assertFalse(viewModel.state.value.isError)
        // No purchase is made in this graph, and the click below expects the paywall path that a
        // non-full account takes.
        assertFalse(viewModel.state.value.isFullAcc)

        // Opening a reshoot as a non-subscriber goes through the reshoots paywall, carrying the reshoot.
        val effects = graph.collectEffects(viewModel)
        viewModel.onAction(VeltenixClicked(created))
        graph.idleUntil(describe = { "$effects" }) { effects.isNotEmpty() }
        // single() fails if the click gave no effect or more than one.
        val paywall = effects.single() as ReshootsEffect.OpenPaywall
        assertEquals(SubScreenSource.LOCKED_CYTERIO_MAIN_SCREEN, paywall.subScreenSource)
        assertEquals(created, paywall.payload)
        // The URI is the config.uri of the paywall_reshoots entry below, read through
        // PlacementConfigSource.
        assertEquals("https://app.example/paywall.mp4", paywall.paywallConfig.videoUri.toString())
    }

    /** The remote config's entry for the reshoots paywall: the first paywall, with its video. */
    private val remoteConfig = object : ConfigProvider {
        // Every key other than paywall_reshoots gets an empty string.
        override fun getString(key: String) =
            if (key == "paywall_reshoots") """{"template":"paywall_01","config":{"uri":"https://app.example/paywall.mp4"}}""" else ""
    }
}
