package app.debugmenu.ui

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import veltenix.app.feature.debugmenu.DebugMenuActivity

/**
 * Injects the debug menu activity from its component once a context is available (kind 0, the
 * only kind): the activity component (app.di.FlagsComponent) is its entry point, and the activity
 * has no members to inject, so injection marks it injected and checks the component's type.
 */
class ActivityInjector(private val activity: DebugMenuActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent() as DebugMenuEntryPoint
        }
    }
}
