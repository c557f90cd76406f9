/*
 * Tests the debug menu's config list and edit view models against a RemoteConfigRepository filled
 * only with in-app defaults and the LocalConfigProvider's preferences. setUp starts Firebase if
 * needed, gives the repository a scope whose default dispatcher never runs anything, and sets five
 * defaults before building the ConfigNodeFactory that both view models use. The view models run on
 * the main looper, so awaitMain idles it repeatedly until a state appears. Edits are checked
 * through ConfigRepository: local values are read only while local_config_enabled is true. The
 * last test drives the edit screen through Compose with ScreenDriver.
 */
package configlist

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.helpers2.navHostContent
import config.node.LongConfigNode
import org.robolectric.Robolectric
import veltenix.app.ScreenDriver
import androidx.lifecycle.SavedStateHandle
import app.params.ParamKey
import app.params.ParamStore
import app.remoteconfig.RemoteConfigRepository
import app.settings.LocalConfigProvider
import app.ui.DebugMenuEditConfigViewModel
import app.update3.AppConfigRepository
import appstatus.data.UpdateConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import config.ConfigRepository
import config.node.ConfigEntry
import config.node.ConfigNodeFactory
import configstate.ClearLocalConfigClicked
import configstate.LocalConfigToggled
import configstate.SearchQueryChanged
import coroutines.ApplicationScope
import dispatchers.AppDispatchers
import dispatchers.DispatchersProvider
import editstate.EditState
import editstate.NavigateBack
import editstate.ResetAction
import editstate.SubmitAction
import editstate.ValueChangedAction
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veltenix.app.App
import veltenix.app.feature.debugmenu.config.edit.DebugMenuEditConfigInputParams

/** The debug menu's config list and edit screen, over Firebase Remote Config and the local overrides. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuConfigTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * local is created per test instance, and its prefs are inspected directly in the asserts.
     */
    private val local = LocalConfigProvider(app)
    private lateinit var remote: RemoteConfigRepository
    private lateinit var factory: ConfigNodeFactory

    @Before
    fun setUp() {
        // The host's part: Firebase started with options of its own. Nothing is fetched from Remote
        // Config's servers here (the app scope given runs nothing); the remote values are its
        // in-app defaults.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("stand-in").setProjectId("stand-in").build())
        }
        // The app's own start keeps working on its Remote Config client; the test's repository
        // gets a client of its own, so the test's defaults below stand.
        backend.ShadowRemoteConfig.resetInstance()
        // This Executor drops every runnable, so work the repository starts on the default
        // dispatcher never runs.
        val noFetch = object : DispatchersProvider by AppDispatchers() {
            override val default = Executor { }.asCoroutineDispatcher()
        }
        remote = RemoteConfigRepository({ emptyList() }, ApplicationScope(noFetch))
        // The defaults hold five keys of four types: text, long, boolean, double and a JSON
        // string. The list test expects all five, and the update config test expects the JSON here
        // to read as UpdateConfig(5, 2).
        val values = mapOf("paywall_title" to "Go Pro", "free_generations" to 3L, "show_reviews" to true, "price_factor" to 1.5,
            "android_app_update_config" to """{"check_for_update_frequency_in_sessions":5,"minimum_staleness_days":2}""")
        // The defaults must be in place before the factory is built and any view model reads them.
        runBlocking(Dispatchers.IO) { remote.firebaseRemoteConfig.setDefaultsAsync(values).await() }
        factory = ConfigNodeFactory(remote, local, AppDispatchers(), Json)
    }

    /** Runs the main looper (the view models' scope) until [read] gives a value. */
    private fun <T : Any> awaitMain(read: () -> T?): T {
        // 3000 rounds with a 10 ms sleep each give up after roughly 30 seconds, plus the time
        // spent idling.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    /**
     * The cast fails if any entry is not a ConfigEntry.
     */
    private fun keys(configs: List<Any?>) = configs.map { (it as ConfigEntry).key }

    @Test
    fun configsAreListedSearchedAndLocalConfigToggledAndCleared() {
        val viewModel = DebugMenuConfigViewModel(factory)
        // takeIf waits until all five defaults are listed, not just the first ones emitted.
        val all = awaitMain { viewModel.state.value.configs.takeIf { it.size == 5 } }
        // The keys come back in alphabetical order.
        assertEquals(listOf("android_app_update_config", "free_generations", "paywall_title", "price_factor", "show_reviews"), keys(all))

        viewModel.handleAction(SearchQueryChanged("pr"))
        val found = awaitMain { viewModel.state.value.takeIf { it.searchQuery == "pr" } }
        // Of the five keys, only price_factor contains "pr".
        assertEquals(listOf("price_factor"), keys(found.configs))

        viewModel.handleAction(LocalConfigToggled(true))
        // Toggling takes effect without idling the looper: the state and the stored flag are
        // asserted right after handleAction.
        assertTrue(viewModel.state.value.enabled)
        assertTrue(local.prefs.getBoolean("local_config_enabled", false))

        // The override is stored as a quoted JSON string. Clearing removes both that override and
        // the enabled flag.
        local.setString("paywall_title", "\"Local\"")
        viewModel.handleAction(ClearLocalConfigClicked)
        assertFalse(local.prefs.contains("paywall_title"))
        assertFalse(local.prefs.contains("local_config_enabled"))
    }

    private fun editViewModel(key: String): DebugMenuEditConfigViewModel {
        // The input params are handed over through ParamStore under a random uuid, which the
        // SavedStateHandle carries to the view model.
        val uuid = UUID.randomUUID().toString()
        ParamStore.params[ParamKey(uuid)] = DebugMenuEditConfigInputParams(listOf(key))
        return DebugMenuEditConfigViewModel(SavedStateHandle(mapOf("uuid" to uuid)), factory)
    }

    private fun edit(key: String, value: Any?): DebugMenuEditConfigViewModel {
        val viewModel = editViewModel(key)
        // Actions are sent only once the state is EditState.
        awaitMain { viewModel.state.value as? EditState }
        viewModel.onAction(ValueChangedAction(value))
        viewModel.onAction(SubmitAction)
        return viewModel
    }

    @Test
    fun submittedValuesAreWhatTheAppReads() {
        val config = ConfigRepository(remote, local)
        // commit writes synchronously, so local values count from the first read onward.
        local.prefs.edit().putBoolean("local_config_enabled", true).commit()
        edit("paywall_title", "Go Pro Now")
        edit("free_generations", 5L)
        val viewModel = edit("show_reviews", false)
        // Only the last edit is awaited before reading. Its NavigateBack effect shows that the
        // submit finished.
        awaitMain { local.prefs.contains("show_reviews").takeIf { it } }
        assertSame(NavigateBack, runBlocking { viewModel.effects.first() })

        assertEquals("Go Pro Now", config.getString("paywall_title"))
        // The long 5 is read back as the text "5", and false as "false".
        assertEquals("5", config.getString("free_generations"))
        assertEquals("false", config.getString("show_reviews"))

        // With local config off the app reads the remote values again.
        local.prefs.edit().putBoolean("local_config_enabled", false).commit()
        // 3 is the remote default for free_generations.
        assertEquals("3", config.getString("free_generations"))
    }

    @Test
    fun resetLeavesWithoutWriting() {
        val viewModel = editViewModel("free_generations")
        awaitMain { viewModel.state.value as? EditState }
        viewModel.onAction(ValueChangedAction(9L))
        viewModel.onAction(ResetAction)
        assertSame(NavigateBack, runBlocking { viewModel.effects.first() })
        // After reset the key was never written, even though 9 had been entered.
        assertFalse(local.prefs.contains("free_generations"))
    }

    /** The in-app update reads its config from the remote config; a local override changes it, and an unreadable one gives the default. */
    @Test
    fun updateConfigIsReadFromTheRemoteConfig() {
        val config = ConfigRepository(remote, local)
        val updates = AppConfigRepository(config, AppDispatchers(), Json)
        // The remote default JSON gives 5 sessions and 2 days.
        assertEquals(UpdateConfig(5, 2), runBlocking { updates.fetchUpdateConfig() })

        local.prefs.edit().putBoolean("local_config_enabled", true)
            .putString("android_app_update_config", """{"check_for_update_frequency_in_sessions":1,"minimum_staleness_days":0}""").commit()
        // With local config on, the override's 1 and 0 win over the remote 5 and 2.
        assertEquals(UpdateConfig(1, 0), runBlocking { updates.fetchUpdateConfig() })

        local.prefs.edit().putString("android_app_update_config", "not json").commit()
        // A value that fails to parse makes fetchUpdateConfig return DEFAULT_CONFIG instead of
        // throwing.
        assertEquals(AppConfigRepository.DEFAULT_CONFIG, runBlocking { updates.fetchUpdateConfig() })
    }

    /** A value of another type than the node's is refused with a ClassCastException. */
    @Test(expected = ClassCastException::class)
    fun aNumberNodeRefusesText() {
        val viewModel = editViewModel("free_generations")
        awaitMain { viewModel.state.value as? EditState }
        // The String "five" goes to the long node free_generations, and that is where the
        // exception comes from.
        viewModel.onAction(ValueChangedAction("five"))
    }

    /**
     * On the edit screen a number's text is handed on only when it parses: "five" shows as not a
     * number and the node keeps its value; "7" is handed on.
     */
    @Test
    fun theEditScreenRefusesTextThatIsNoNumber() {
        val viewModel = editViewModel("free_generations")
        val screen = ScreenDriver()
        // The edit screen is shown in a real ComponentActivity, so typing goes through the text
        // field and not straight to onAction.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { navHostContent(viewModel) }
        awaitMain { viewModel.state.value as? EditState }
        screen.idle()
        val node = { (viewModel.state.value as EditState).configValue as LongConfigNode }

        // The field is found by its label Value. After "five", localValue is still null because
        // the text was not handed on.
        screen.step("type:Value=five")
        assertTrue(screen.texts().toString(), screen.texts().any { "Not a number" in it })
        assertEquals(null, node().localValue)

        // The second step finds the same field by the "Not a number" text it now shows. Typing "7"
        // gives localValue 7 and removes that message.
        screen.step("type:Not a number=7")
        assertEquals(7L, node().localValue)
        assertFalse(screen.texts().toString(), screen.texts().any { "Not a number" in it })
    }
}
