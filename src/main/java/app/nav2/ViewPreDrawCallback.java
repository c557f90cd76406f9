package app.nav2;

import android.view.View;
import android.view.ViewTreeObserver;

import veltenix.app.ui.MainActivity;

/**
 * Pre-draw listener: mode 0 holds drawing until the main activity's content is ready,
 * any other mode lets the frame draw.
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
            // Other modes stood for CoordinatorLayout's own listener (library code; its
            // onChildViewsChanged is not public and coordinatorlayout is not served).
            default:
                result = true;
        }
        return result;
    }
}
