/*
 * Turns a stored index into one fixed action sent to an ActionSink, so a single class can serve as
 * several no-argument callbacks. invoke hands the handler a static action instance chosen by the
 * index and always returns Unit.INSTANCE.
 */
package app.nav2;

import app.update.ui.ActionClose;
import app.update.ui.ActionConfirm;
import app.update.ui.ActionDismiss;
import app.update.ui.ActionInstance;
import app.update.ui.ActionSelect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchFunction implements Function0 {
    public final int index;
    public final ActionSink handler;

    public EventDispatchFunction(ActionSink sink, int index) {
        this.index = index;
        this.handler = sink;
    }


    @Override
    public final Object invoke() {
        Object obj;

        // Indexes 3 and 4 both send ActionSelect.instance; 5 and above, and any negative index,
        // fall to the default and send ActionClose.instance.
        switch (this.index) {
            case 0:
                this.handler.onAction(ActionInstance.instance);
                obj = Unit.INSTANCE;
                break;
            case 1:
                this.handler.onAction(ActionDismiss.instance);
                obj = Unit.INSTANCE;
                break;
            case 2:
                this.handler.onAction(ActionConfirm.instance);
                obj = Unit.INSTANCE;
                break;
            case 3:
                this.handler.onAction(ActionSelect.instance);
                obj = Unit.INSTANCE;
                break;
            case 4:
                this.handler.onAction(ActionSelect.instance);
                obj = Unit.INSTANCE;
                break;
            default:
                this.handler.onAction(ActionClose.instance);
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
