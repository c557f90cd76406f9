/*
 * A single static forwarder: the vertical arrangement, horizontal alignment, composer and changed
 * mask go unchanged to ColumnKt.columnMeasurePolicy, whose policy is returned as is.
 */
package x;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Column's measure policy, for callers that emit a Column's node by hand.
 */
public final class x_2 {
    /**
     * The private constructor keeps the class a holder of static calls only.
     */
    private x_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
                                  Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
