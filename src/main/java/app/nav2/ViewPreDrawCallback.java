package app.nav2;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import veltenix.app.ui.MainActivity;

/**
 * Pre-draw listener: mode 0 holds drawing until the main activity's content is ready,
 * any other mode forwards the pre-draw event to a CoordinatorLayout.
 */
public final class ViewPreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final View view;

    public ViewPreDrawCallback(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        boolean result = false;
        switch (this.mode) {
            case 0:
                View target = this.view;
                if (!MainActivity.contentReady) {
                    // Returning false cancels this draw pass, so nothing is drawn until
                    // contentReady becomes true.
                    break;
                } else {
                    // Removed before returning true, so later frames are drawn without this check.
                    target.getViewTreeObserver().removeOnPreDrawListener(this);
                    result = true;
                }
                break;
            // Any mode other than 0 requires view to be a CoordinatorLayout.
            default:
                ((CoordinatorLayout) view).onChildViewsChanged(0);
                result = true;
        }
        return result;
    }
}
