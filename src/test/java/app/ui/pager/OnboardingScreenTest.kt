/*
 * Runs the onboarding screen in the app's activity inside a three-route NavHost and reads what it
 * shows through Compose semantics. open() records every Compose root view as it is created, goes
 * online, sets up the graph and navigates from previous to the onboarding route. texts() and
 * tapButton() walk the semantics trees of the roots that are still attached. The tests tap through
 * every page to the photo route and check that back returns to previous.
 */
package app.ui.pager

import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.bindings.ActivityNavigatorBinder
import app.onboarding.OnboardingScreen
import app.onboarding.destinations.ChoosePhotosDestination
import navigation.DirectionNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.BackendWalk
import veltenix.app.goOnline
import veltenix.app.idleFor
import veltenix.app.ui.MainActivity

/**
 * The values screen in the app's activity (its view model from the app's graph), with the binder
 * ScreenEffects registers for its route: the button goes on through every page, then to choosing
 * photos; back leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest : BackendWalk() {
    /**
     * Filled by the view-root callback; detached roots stay in the list and are filtered out each
     * time it is read.
     */
    private val roots = mutableListOf<ViewRootForTest>()
    private lateinit var navController: NavHostController
    private lateinit var activity: MainActivity

    private fun open() {
        // Set before the activity is built so the very first root is recorded too.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        goOnline(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, "previous") {
                composable("previous") { }
                composable(OnboardingScreen.route) {
                    OnboardingHost(ActivityNavigatorBinder(activity, DirectionNavigator(navController)))
                }
                composable(ChoosePhotosDestination.route) { }
            }
        }
        // Lets the composition assign navController before navigate is called.
        idleFor(100)
        // Navigated to after the start destination, so previous stays below it on the back stack
        // for back to return to.
        navController.navigate(OnboardingScreen.route)
        idleFor(300)
    }

    /**
     * Depth-first list of a node and all its descendants, each parent before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * A node with several text values is joined into one string; nodes without text are dropped.
     */
    private fun texts(): List<String> = roots.filter { it.view.isAttachedToWindow }
        .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /** Taps the button (the last node that has a click action and shows text). */
    private fun tapButton() {
        // last picks the last clickable node in tree order and throws NoSuchElementException if
        // there is none.
        val button = roots.filter { it.view.isAttachedToWindow }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .last { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Invokes the click action directly; a null action makes this throw.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idleFor(300)
    }

    @Test
    fun theButtonGoesOnThroughThePagesThenToChoosingPhotos() {
        open()
        // Filters out the two symbol texts, so each entry holds just the page title and the button
        // label.
        val shown = mutableListOf(texts().filter { it != "✕" && it != "•" })
        // The first page plus five taps gives the six entries expected below: each page appears
        // twice, first with its own button label and then with Skip.
        repeat(5) {
            tapButton()
            shown += texts().filter { it != "✕" && it != "•" }
        }
        assertEquals(
            listOf(
                listOf("Go Premium", "Get Premium"), listOf("Go Premium", "Skip"),
                listOf("Your subscription", "Manage subscription"), listOf("Your subscription", "Skip"),
                listOf("Your next portrait", "Next"), listOf("Your next portrait", "Skip"),
            ),
            shown,
        )
        // The sixth tap, on the last page's Skip, leaves for the choose-photos route.
        tapButton()
        assertEquals(ChoosePhotosDestination.route, navController.currentDestination?.route)
    }

    /** Back steps to no earlier subpage: from the second subpage it leaves the screen. */
    @Test
    fun backLeavesTheScreen() {
        open()
        // One tap moves to the second subpage before back is pressed.
        tapButton()
        activity.onBackPressedDispatcher.onBackPressed()
        idleFor(300)
        // Back pops the whole onboarding entry instead of returning to the first subpage.
        assertEquals("previous", navController.currentDestination?.route)
    }

}
