/*
 * Drives the gender screen of the create-profile flow under Robolectric with a real
 * CreateProfileViewModel, placed on a NavHost whose only other destination is the create-profile
 * route. The view model gets its input only as a uuid from graph.route, carrying one gallery
 * photo. The test finds semantics nodes by their text across every view root the callback
 * collected, and taps them through their OnClick actions. It idles the graph until the state or
 * the destination changes, then reads the parameters stored under the new destination's uuid
 * argument.
 */
package gender

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.config.ConfigProvider
import app.config.PlacementConfigSource
import app.core.models.Gender
import app.feature.veltenix.CreateProfileIntention
import app.feature.veltenix.CreateProfileViewModel
import app.nav.CreateProfile
import app.nav.ProfileGraph
import app.navigation.bindings.PaywallDestinationBinder
import app.network.DefaultNetworkChecker
import app.onboarding.destinations.CreateProfileDestination
import app.params.ParamKey
import app.params.ParamStore
import app.prefs.UserPrefs
import billing.BillingPrefs
import billing.subscription.SubscriptionRemoteSource
import billing.subscription.SubscriptionRepository
import coroutines.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import navigation.DirectionNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import veltenix.app.feature.createprofile.screens.createprofile.CreateProfileInputParams
import veltenix.app.feature.createprofile.screens.gender.GenderInputParams

/** The gender screen on a nav host: its taps reach the view model and its effects the nav graph. */
@RunWith(RobolectricTestRunner::class)
class GenderScreensTest {
    /**
     * Filled by ViewRootForTest.onViewCreatedCallback once the compose view is created; node
     * lookups search only these, so they find nothing before the first idleUntil has seen a root.
     */
    private val roots = mutableListOf<ViewRootForTest>()

    /**
     * Flattens a semantics tree depth-first, each node before its children, so a later match in
     * the list lies deeper or further along the tree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The node showing [text], or the nearest of its parents a tap goes to. */
    private fun node(text: String): SemanticsNode {
        // last picks the final node whose joined Text equals text, and throws
        // NoSuchElementException when none does.
        var node: SemanticsNode? = roots.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString().orEmpty() == text }
        // A label such as Continue sits inside the clickable element rather than being it, so the
        // walk climbs to the first ancestor with an OnClick; if it reaches the root without one,
        // the !! below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!
    }

    /**
     * use closes the ProfileGraph when the test ends; its app, channel, dispatchers and analytics
     * are shared by the subscription repository and the view model.
     */
    @Test
    fun continueWithAChosenGenderOpensTheCreateProfileScreenWithItsRequest(): Unit = ProfileGraph().use { graph ->
        val photos = arrayListOf(graph.galleryPhoto("gender1", 70))
        // The create-profile placement's paywall is skipped, so continue goes straight to creation.
        val remoteConfig = object : ConfigProvider {
            // Every other key reads as an empty string, so only the create-profile placement has a
            // configuration.
            override fun getString(key: String) = if (key == "paywall_create_profile") """{"template":"skip","config":{}}""" else ""
        }
        // Built from the graph's channel and dispatchers in the same way the upload-flow test
        // builds it, and handed to the view model as its subscription source.
        val subscriptions = SubscriptionRepository(
            SubscriptionRemoteSource(DefaultNetworkChecker(graph.app, CoroutineScope(Dispatchers.IO)), graph.channel),
            graph.dispatchers, ApplicationScope(graph.dispatchers), BillingPrefs(graph.app, Json), UserPrefs(graph.app),
        )
        // The SavedStateHandle holds only the uuid string graph.route returns for the
        // GenderInputParams carrying the photos; the same uuid scheme is read back through
        // ParamStore at the end.
        val viewModel = CreateProfileViewModel(
            SavedStateHandle(mapOf("uuid" to graph.route(GenderInputParams(CreateProfileIntention(photos))))),
            subscriptions,
            PlacementConfigSource(graph.app, remoteConfig, graph.dispatchers, Json { ignoreUnknownKeys = true }),
            graph.analytics,
        )
        // Registered before the activity is built, so the root created during setContent is
        // captured.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Assigned inside the composition, so it can only be read after the content has composed,
        // which the first idleUntil waits for.
        lateinit var navController: NavHostController
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "gender") {
                composable("gender") {
                    // DirectionNavigator wraps this navController, so the screen's navigation
                    // effects move this NavHost.
                    GenderScreens.GenderScreen(viewModel, PaywallDestinationBinder(DirectionNavigator(navController), emptyList(), activity))
                }
                // The target route, declared with its arguments and an empty body: the test only
                // checks that it is reached, and its arguments carry the uuid.
                composable(CreateProfileDestination.route, CreateProfileDestination.arguments) {}
            }
        }
        graph.idleUntil { roots.isNotEmpty() }

        // Continue waits for a gender: the view model makes the profile request from it.
        assertNotNull(node("Continue").config.getOrNull(SemanticsProperties.Disabled))
        node("Male").config[SemanticsActions.OnClick].action!!()
        // Tapping Male enables Continue asynchronously, so the test waits for the Disabled
        // property to disappear instead of checking at once.
        graph.idleUntil { node("Continue").config.getOrNull(SemanticsProperties.Disabled) == null }
        node("Continue").config[SemanticsActions.OnClick].action!!()
        // describe reports the current route if the wait gives up before the create-profile
        // destination is reached.
        graph.idleUntil(describe = { "at ${navController.currentDestination?.route}" }) {
            navController.currentDestination?.route == CreateProfileDestination.route
        }

        // The destination's uuid argument is the key the CreateProfileInputParams were stored
        // under; the expected value pairs the same photos with Gender.MALE, the tapped choice.
        val key = ParamKey(navController.currentBackStackEntry!!.arguments!!.getString("uuid")!!)
        assertEquals(CreateProfileInputParams(CreateProfile(photos, Gender.MALE)), ParamStore.params[key])
    }
}
