/*
 * Renders a ProgressText by resolving it against the Compose Composer and passing the resulting
 * string to P.m2_2.b with default values for every other argument. The mode given to the
 * constructor decides whether a null text is allowed.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

import text.ProgressText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {

    public final int mode;
    public final ProgressText text;

    /**
     * Mode 0 takes the strict branch, and every other value takes the null-tolerant one.
     */
    public TextContent(ProgressText text, int i) {

        this.mode = i;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        int mode = this.mode;
        ProgressText text = this.text;
        Composer composer = (Composer)p1;
        int i2 = 3;
        switch (mode) {
            case 0:
            {
                // Skips when the low two change bits equal 2 and the composer reports skipping;
                // for example, changed 6 gives 6 & 3 = 2.
                if (((((Number)p2).intValue() & 3) == 2) && (composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    // Mode 0 resolves the text without a null check, so a null text throws a
                    // NullPointerException here.
                    P.m2_2.b(text.resolve(composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                // this mode tolerates a missing text and then renders nothing
                if (((((Number)p2).intValue() & i2) == 2) &&(composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else if (text != null) {
                    P.m2_2.b(text.resolve(composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
