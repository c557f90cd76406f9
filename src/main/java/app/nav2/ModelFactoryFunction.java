/*
 * Builds a new update-install model on each invoke, wrapping the source's startUpdate.
 */
package app.nav2;

import appstatus.data.StateSourceA;
import appstatus.data.StateSourceB;
import appstatus.data.StateSourceBase;
import app.update.ui.InstallFlexibleUpdate;
import app.update.ui.InstallImmediateUpdate;

import kotlin.jvm.functions.Function0;

public final class ModelFactoryFunction implements Function0<Object> {

    public final int kind;
    public final StateSourceBase source;

    public ModelFactoryFunction(StateSourceBase source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind 0 casts the source to StateSourceA and builds InstallFlexibleUpdate; any other kind
        // casts to StateSourceB and builds InstallImmediateUpdate, so a source that does not match
        // its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                result = new InstallFlexibleUpdate(((StateSourceA) source).startUpdate);
                break;
            default:
                result = new InstallImmediateUpdate(((StateSourceB) source).startUpdate);
                break;
        }
        return result;
    }
}
