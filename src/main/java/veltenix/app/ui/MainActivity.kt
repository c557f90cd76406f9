package veltenix.app.ui

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.composableLambdaInstance
import app.deeplink.DeepLinkHandler
import app.nav2.MainContentLambda
import runtime.composableAs
import androidx.lifecycle.ViewModelProvider
import components.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import androidx.media3.datasource.cache.SimpleCache
import app.di.injectMainActivity
import app.nav2.ViewPreDrawCallback
import veltenix.app.App
import app.prefs.NavigationPrefs
import java.io.File
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.nav2.HandleDeeplinkIntent
import appupdate.AppUpdateViewModel
import kotlinx.coroutines.launch

/**
 * The launcher activity: hosts the app's root composition and hands its intents to the deeplink
 * handling.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManager {

    /** Builds this activity's component (app.di.FlagsComponent) from the app's graph on first use. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The view models the screens ask of this activity are built by the app's graph (AppModule). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Emptied and recreated by ClearRecycledCache. */
    lateinit var appRecycledCacheDirectory: dagger.Lazy<File>

    /** The exoplayer cache provided to the composition. */
    lateinit var exoplayerCache: SimpleCache

    /** Handed to the root navigation, which collects the deep-link actions it sends. */
    lateinit var deeplinkNavigator: DeepLinkHandler

    /** Handles the intents' deep links (HandleDeeplinkIntent). */
    lateinit var deeplinkManager: dagger.Lazy<DeepLinkHandler>

    /** Takes the broken state an intent reports (its isAppBroken extra): the app status view model. */
    val brokenAppHandler = dagger.Lazy { ViewModelProvider(this)[AppUpdateViewModel::class.java] }

    /** Read by the root navigation to pick the start screen. */
    lateinit var navigationPrefs: NavigationPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        injectMainActivity(this, (application as App).component)
        super.onCreate(savedInstanceState)
        // Holds the first frame, and with it the splash, until the root content is composed.
        val content = findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(ViewPreDrawCallback(content, 0))
        setContent(content = composableAs(composableLambdaInstance(-1044587271, true, MainContentLambda(this, 2))))
        lifecycleScope.launch { HandleDeeplinkIntent(this@MainActivity, intent)() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleScope.launch { HandleDeeplinkIntent(this@MainActivity, intent)() }
    }

    companion object {
        /**
         * Set once the root content has been composed; until then the first frame is held, so
         * the splash stays on screen.
         */
        @JvmField
        @Volatile
        var contentReady = false
    }
}
