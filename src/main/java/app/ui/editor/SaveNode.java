/*
 * A ConsentState node that adds long-click and double-click handling on top of the base click.
 * applyActions exposes a long-click semantics action, and on each session collectSession runs a
 * SaveBlock with callbacks built from the node's current fields.
 */
package app.ui.editor;

import concurrency.CoroutineHelper;
import dispatch.Dispatchers;
import gestures.ContextUtils;
import gestures.SaveBlock;
import handlers.ClickHandler;
import input.ViewModelScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import veltenix.events.EventFlow;
import semantics.NodeDefaults;
import semantics.SemanticsAction;
import semantics.SemanticsActions;
import semantics.SemanticsBuilder;

public final class SaveNode extends ConsentState {

	public String onLongClickLabel;
	public Function0 onLongClick;
	public Function0 onDoubleClick;

	@Override
	public final void applyActions(SemanticsBuilder builder) {
		// No action is added while onLongClick is null; when it is set, the label may still be
		// null.
		if (onLongClick != null) {
			String label = onLongClickLabel;
			ClickHandler handler = new ClickHandler(this, 24);
			builder.set(SemanticsActions.onLongClick, new SemanticsAction(label, handler));
		}
	}

	@Override
	public final Object collectSession(ViewModelScope scope, HitTester session) {
		// callbacks are only installed while the node is enabled
		ClickCallback doubleClick = enabled && onDoubleClick != null ? new ClickCallback(this, 0) : null;
		ClickCallback longClick = enabled && onLongClick != null ? new ClickCallback(this, 1) : null;
		SessionCollector collector = new SessionCollector(this, null, 1);
		// The plain click callback is built even when the node is disabled, unlike the other two
		// callbacks.
		ClickCallback click = new ClickCallback(this, 2);
		Dispatchers dispatchers = ContextUtils.dispatchers;
		Object result = CoroutineHelper.runScoped(new SaveBlock(scope, collector, longClick, doubleClick, click, null), session);
		// Any completed result becomes Unit, so the next check only passes COROUTINE_SUSPENDED
		// through to the caller.
		if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			result = Unit.INSTANCE;
		}
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return result;
		}
		return Unit.INSTANCE;
	}

	public SaveNode(
			EventFlow events,
			Offsets config,
			boolean enabled,
			String label,
			NodeDefaults spec,
			Function0 onClick
	) {
		super(events, config, enabled, label, spec, onClick);
	}
}
