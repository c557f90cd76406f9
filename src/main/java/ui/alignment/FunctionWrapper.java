/*
 * Layout modifier that stores a three-argument measure function, handing its one-argument function
 * and 0 to InspectableBase.
 */
package ui.alignment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import platform.InspectableBase;

public final class FunctionWrapper extends InspectableBase implements LayoutModifier {
    public final Function3 measure;

    public FunctionWrapper(Function1 function, Function3 measure) {
        super(function, 0);
        this.measure = measure;
    }
}
