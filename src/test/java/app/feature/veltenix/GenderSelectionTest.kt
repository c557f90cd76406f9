/*
 * Robolectric tests of the gender step of profile creation, each inside its own ProfileGraph. open
 * builds CreateProfileViewModel with a subscription repository over the graph's channel, a
 * placement config source whose remote config answers only paywall_create_profile, and a uuid from
 * graph.route that holds the picked photos. In one test the entry names a paywall, so Continue
 * opens it with the configured video. A cancelled purchase then emits nothing, and a later
 * purchase opens profile creation with the photos and gender. In the other test a skip template
 * goes straight to profile creation.
 */
package app.feature.veltenix

import androidx.lifecycle.SavedStateHandle
import app.config.ConfigProvider
import app.config.PlacementConfigSource
import app.core.models.Gender
import app.nav.CreateProfile
import app.nav.ProfileGraph
import app.network.DefaultNetworkChecker
import app.prefs.UserPrefs
import app.profile.state.ContinueClicked
import app.profile.state.GenderButtonSelected
import app.profile.state.GenderState
import app.profile.state.OpenCreateProfileScreen
import app.profile.state.OpenPaywall
import app.profile.state.PaywallResultReturned
import billing.BillingPrefs
import billing.subscription.SubscriptionRemoteSource
import billing.subscription.SubscriptionRepository
import coroutines.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchase.PurchaseCancelled
import purchase.SubscriptionPurchased
import veltenix.app.feature.createprofile.screens.gender.GenderInputParams

/** The gender screen's view model, built with DI id 12's parts, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GenderSelectionTest {

    /** The remote config with the create-profile placement's entry [entry]. */
    private fun open(graph: ProfileGraph, entry: String, photos: ArrayList<android.net.Uri>): CreateProfileViewModel {
        // Built anew for each view model over the graph's channel and app; its network checker
        // runs on its own IO scope.
        val subscriptions = SubscriptionRepository(
            SubscriptionRemoteSource(DefaultNetworkChecker(graph.app, CoroutineScope(Dispatchers.IO)), graph.channel),
            graph.dispatchers, ApplicationScope(graph.dispatchers), BillingPrefs(graph.app, Json), UserPrefs(graph.app),
        )
        val remoteConfig = object : ConfigProvider {
            override fun getString(key: String) = if (key == "paywall_create_profile") entry else ""
        }
        // The entry is raw JSON, and the config source parses it with ignoreUnknownKeys on, so
        // fields its model lacks are skipped rather than failing the parse.
        return CreateProfileViewModel(
            SavedStateHandle(mapOf("uuid" to graph.route(GenderInputParams(CreateProfileIntention(photos))))),
            subscriptions,
            PlacementConfigSource(graph.app, remoteConfig, graph.dispatchers, Json { ignoreUnknownKeys = true }),
            graph.analytics,
        )
    }

    @Test
    fun aNonProUserChoosingAGenderGoesThroughThePaywallToProfileCreation(): Unit = ProfileGraph().use { graph ->
        val photos = arrayListOf(graph.galleryPhoto("g1", 10), graph.galleryPhoto("g2", 90))
        // The paywall_01 template with a video uri in its config; that uri must come back on the
        // OpenPaywall effect's paywallType.
        val viewModel = open(graph, """{"template":"paywall_01","config":{"uri":"https://app.example/paywall.mp4"}}""", photos)
        val effects = graph.collectEffects(viewModel)

        viewModel.handleEvent(GenderButtonSelected(Gender.FEMALE))
        assertEquals(Gender.FEMALE, (viewModel.state.value as GenderState).selectedGender)
        viewModel.handleEvent(ContinueClicked)
        graph.idleUntil(describe = { "effects $effects" }) { effects.isNotEmpty() }
        // removeAt(0) takes the paywall effect out, so the later wait sees only what the purchase
        // results produce.
        val paywall = effects.removeAt(0) as OpenPaywall
        assertEquals("https://app.example/paywall.mp4", paywall.paywallType.videoUri.toString())

        // A cancelled purchase leaves the user here; a purchase goes on to creating the profile.
        viewModel.handleEvent(PaywallResultReturned(PurchaseCancelled()))
        viewModel.handleEvent(PaywallResultReturned(SubscriptionPurchased()))
        graph.idleUntil(describe = { "effects $effects" }) { effects.isNotEmpty() }
        assertEquals(listOf(OpenCreateProfileScreen(CreateProfile(photos, Gender.FEMALE))), effects)
    }

    @Test
    fun aSkippedPaywallGoesStraightToProfileCreation(): Unit = ProfileGraph().use { graph ->
        val photos = arrayListOf(graph.galleryPhoto("g3", 40))
        // A skip template with an empty config: Continue must yield profile creation with no
        // OpenPaywall before it.
        val viewModel = open(graph, """{"template":"skip","config":{}}""", photos)
        val effects = graph.collectEffects(viewModel)

        viewModel.handleEvent(GenderButtonSelected(Gender.MALE))
        viewModel.handleEvent(ContinueClicked)
        graph.idleUntil(describe = { "effects $effects" }) { effects.isNotEmpty() }
        assertEquals(listOf(OpenCreateProfileScreen(CreateProfile(photos, Gender.MALE))), effects)
    }
}
