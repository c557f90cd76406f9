/*
 * Activity delegate that, during window setup, applies the activity theme and attaches a listener
 * to the decor view's child hierarchy.
 */
package veltenix.ui.window

import android.util.TypedValue
import android.view.ViewGroup
import delegate.ActivityDelegate
import veltenix.app.ui.MainActivity

internal class WindowThemeDelegate(
    activity: MainActivity
) : ActivityDelegate(activity) {

    /**
     * Built once per delegate, so every setupWindow call attaches this same instance.
     */
    val hierarchyListener: HierarchyChangeListener = HierarchyChangeListener(
        delegate = this,
        activity = activity
    )

    override fun setupWindow() {
        val activity = activity as MainActivity
        activity.theme.apply {
            applyTheme(this, TypedValue())
        }
        (activity.window.decorView as ViewGroup).apply {
            // A ViewGroup holds a single hierarchy listener, so this replaces any listener set
            // earlier.
            setOnHierarchyChangeListener(hierarchyListener)
        }
    }

}
