package app

import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Size
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.core.models.ConsentTopic
import app.core.models.Face
import app.core.models.Legal
import app.core.models.UploadedPhotoInfo
import app.navigation6.ChooseProfileScreen
import app.params.ParamKey
import app.params.ParamStore
import app.state.StateViewModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import legal.LegalPrefs
import mvi.AnalysisState
import mvi.UiAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veltenix.app.App
import veltenix.app.feature.veltenix.screens.chooseprofile.ChooseProfileInputParams
import veltenix.app.feature.veltenix.screens.chooseprofile.ChooseProfileInputParams.ChooseProfileInputParamsParser

/** Rules of the app's shared layer that every screen rests on: state and effects, prefs, screen input params. */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    private val app = RuntimeEnvironment.getApplication() as App

    private data class Count(val n: Int) : AnalysisState

    /** Each update reduces the current state; effects sent before anyone collects wait, in order, for the first collector. */
    @Test
    fun stateIsReducedAndEffectsWaitForTheirCollector() {
        val viewModel = object : StateViewModel<Count>(Count(0)) {
            override fun handleEvent(event: UiAction) {}
        }
        viewModel.updateState { copy(n = n + 1) }
        viewModel.updateState { copy(n = n * 10) }
        assertEquals(Count(10), viewModel.state.value)

        viewModel.emitEffect("first")
        viewModel.sendEffect { "second" }
        assertEquals(listOf("first", "second"), runBlocking { withTimeout(2000) { viewModel.effects.take(2).toList() } })
    }

    /** Saved legals read back through a new prefs instance; a topic never saved reads as its not-given first version. */
    @Test
    fun legalsReadBackAndDefaultWhenUnset() {
        val terms = Legal(ConsentTopic.TERMS_AND_CONDITIONS, "https://app.example/terms-v2", 2, true)
        LegalPrefs(app, Json).saveLegals(listOf(terms))

        assertEquals(
            listOf(terms, Legal(ConsentTopic.PRIVACY_POLICY, "https://app.example/privacy-notice", 1, false),
                Legal(ConsentTopic.PRIVACY_POLICY_EMBEDDINGS, "https://app.example/privacy-notice", 1, false)),
            LegalPrefs(app, Json).getAllLegals(),
        )
    }

    /** A pref's flow gives the stored value, then the new one after each change of that pref only. */
    @Test
    fun aPrefsFlowFollowsItsOwnKey() {
        val prefs = LegalPrefs(app, Json)
        val seen = mutableListOf<String?>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { prefs.termsAndConditionsValue.collect { seen += it } }
        val terms = Legal(ConsentTopic.TERMS_AND_CONDITIONS, "https://app.example/terms-v2", 2, true)
        prefs.saveLegals(listOf(Legal(ConsentTopic.PRIVACY_POLICY, "https://app.example/privacy-v3", 3, true)))
        prefs.saveLegals(listOf(terms))
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()
        assertEquals(listOf(null, Json.encodeToString(Legal.serializer(), terms)), seen)
    }

    /**
     * A screen's input stored under a key travels as its route's "uuid" and is read back by the screen's parser from
     * the stored copy once the in-memory one is gone (a new process); a route without the key is refused, and so is
     * a key nothing was stored under.
     */
    @Test
    fun inputParamsRoundTripThroughTheRoute() {
        val params = ChooseProfileInputParams(
            UploadedPhotoInfo("https://app.example/p.png", Uri.parse("content://photos/1"), Size(96, 64)),
            Face("face", Uri.parse("content://faces/1"), RectF(10f, 20f, 30f, 40f), RectF(0.1f, 0.2f, 0.3f, 0.4f)), 2,
        )
        val key = ParamKey(UUID.randomUUID().toString())
        ParamStore.saveParams(key, params)
        ParamStore.params.clear()

        val navController = NavHostController(app).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        navController.graph = navController.createGraph(startDestination = "start") {
            composable("start") {}
            composable(ChooseProfileScreen.route, ChooseProfileScreen.arguments) {}
        }
        navController.navigate(ChooseProfileScreen(key.value).route)
        val arguments = navController.currentBackStackEntry!!.arguments!!

        assertEquals(key.value, ChooseProfileScreen.argsFrom(arguments).uuid)
        val handle = SavedStateHandle.createHandle(null, arguments)
        assertEquals(params, ChooseProfileInputParamsParser.parseChooseProfile(handle))

        assertThrows(RuntimeException::class.java) { ChooseProfileScreen.argsFrom(Bundle()) }
        assertThrows(IllegalStateException::class.java) {
            ChooseProfileInputParamsParser.parseChooseProfile(SavedStateHandle(mapOf("uuid" to UUID.randomUUID().toString())))
        }
    }
}
