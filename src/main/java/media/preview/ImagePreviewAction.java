/*
 * A Compose content lambda that holds a scope, an image URI, an offset, two scale factors and a
 * mode. When invoked with a composer and an Integer, it draws UiUtils.UserAvatar with those
 * values.
 */
package media.preview;

import T.d_2;
import T.o_2;

import android.net.Uri;

import app.ui.helpers.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x.w_2;

public final class ImagePreviewAction implements Function2 {
    public final w_2 source;
    public final Uri uri;
    public final long offset;
    public final float scaleX;
    public final float scaleY;
    public final int mode;

    public ImagePreviewAction(w_2 boxWithConstraintsScope, Uri uri, long offset, float scaleX, float scaleY, int mode) {
        this.source = boxWithConstraintsScope;
        this.uri = uri;
        this.offset = offset;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of mode is forced on before d_2.O, so mode 4 becomes 5 and mode 5 stays
        // 5.
        int changedInstance = d_2.O(this.mode | 1);
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        UiUtils.UserAvatar(this.source, this.uri, this.offset, scaleX, scaleY, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
