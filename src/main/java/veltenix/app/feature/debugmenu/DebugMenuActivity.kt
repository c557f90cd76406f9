/*
 * Shows the debug menu as Compose content inside an activity that manages its own Hilt component:
 * an injector listener added at construction, a lazily built ActivityComponentManager, and a
 * SavedStateHandleHolder fetched in onCreate and cleared in onDestroy. onCreate first calls
 * Integrity.verify and exits the process when it returns false, then runs super.onCreate through
 * setupViewModel, turns on edge-to-edge drawing and sets the screen content.
 */
package veltenix.app.feature.debugmenu

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.ComponentActivity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import components.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import security.Integrity
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.debugmenu.ui.ActivityInjector
import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.composableLambdaInstance
import app.debugmenu.ui.ScreenContentLambda
import runtime.composableAs

class DebugMenuActivity : ComponentActivity(), GeneratedComponentManager {

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    @JvmField
    var viewModelComponent: SavedStateHandleHolder? = null

    init {
        // Added in init so the injector is registered before the activity's context becomes
        // available.
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Terminate when the integrity check fails
        if (!Integrity.verify(this)) {
            System.exit(0)
            finish()
            return
        }
        // Also performs super.onCreate
        setupViewModel(savedInstanceState)

        enableEdgeToEdge(SystemBarStyle.light(0, 0))

        setContent(content = composableAs(composableLambdaInstance(-1592618429, false, ScreenContentLambda.screenInstance)))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelComponent?.clear()
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second null check inside componentLock stops two threads from each creating one.
     */
    fun getComponentManager(): ActivityComponentManager {
        return if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
            componentManager!!
        } else {
            componentManager!!
        }
    }

    /**
     * Runs super.onCreate, so onCreate must call it before setting content; when the application
     * is not a GeneratedComponentManager, viewModelComponent stays null and onDestroy skips
     * clearing it.
     */
    fun setupViewModel(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager) {
            viewModelComponent = getComponentManager().savedStateHandleHolder
            if (viewModelComponent!!.isInvalid) {
                viewModelComponent!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }
}
