/*
 * A single static forwarder: the horizontal arrangement, vertical alignment, composer and changed
 * mask go unchanged to RowKt.rowMeasurePolicy, whose policy is returned as is.
 */
package x;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Row's measure policy, for callers that emit a Row's node by hand.
 */
public final class r0_2 {
    /**
     * The private constructor keeps the class a holder of static calls only.
     */
    private r0_2() {
    }

    public static MeasurePolicy b(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
                                  Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
