package veltenix.app.feature.debugmenu

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.ComponentActivity as HostActivity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity as BaseActivity
import components.GeneratedComponentManager
import factory.ActivityFactory
import inject.ActivityComponentManager
import inject.ActivityViewModel
import androidx.lifecycle.ViewModelProvider as KeyedViewModelProvider
import app.screens.AppScreens
import security.Integrity
import app.bridge.ListenerAdapter
import app.debugmenu.ui.ActivityInjector
import ui.ThemeMode
import window.WindowStyler

class DebugMenuActivity : BaseActivity(), GeneratedComponentManager {

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    @JvmField
    var viewModelComponent: ListenerAdapter? = null

    init {
        // Registered in init so injection runs as soon as a context exists, before onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppScreens.createRequestHandler(this, super.defaultViewModelProviderFactory)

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

        WindowStyler.apply(this, ThemeMode.DEFAULT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the target so the listener held by the view model no longer points at this
        // activity's creation extras.
        viewModelComponent?.target = null
    }

    fun getComponentManager(): ActivityComponentManager {
        // Double-checked locking: the unlocked read skips synchronization once set, and the second
        // check inside the lock stops two threads from both creating a manager. @Volatile makes
        // the new instance visible to other threads.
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

    fun setupViewModel(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager) {
            val retained = getComponentManager().host as ActivityComponentManager
            val owner = retained.activity
            val context = retained.host as HostActivity
            val factory = ActivityFactory(context, 1)
            val store = owner.viewModelStore
            val extras = owner.defaultViewModelCreationExtras
            val provider = KeyedViewModelProvider(store, factory, extras)
            val entry = ActivityViewModel::class
            var key = entry.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

            // Matches ViewModelProvider's default key format, so default lookups of this class
            // share the same stored instance.
            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$key"
            val manager = provider.get(key, entry)

            viewModelComponent = (manager as ActivityViewModel).listener
            // Sets the target only when unset, which onDestroy restores by clearing it.
            if (viewModelComponent!!.target == null) {
                viewModelComponent!!.target = defaultViewModelCreationExtras
            }
        }
    }
}
