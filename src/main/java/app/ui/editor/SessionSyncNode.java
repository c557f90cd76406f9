/*
 * A ConsentState node whose session handling runs a SessionBlock. The block is built from a
 * SessionCollector in mode 0, a ReshootStateHolder bound to this node with code 13, and a
 * ScopeAdapter wrapping the scope. The class itself is not final, but collectSession is.
 */
package app.ui.editor;

import callbacks.ReshootStateHolder;
import concurrency.CoroutineHelper;
import dispatch.Dispatchers;
import gestures.ContextUtils;
import gestures.ScopeAdapter;
import gestures.SessionBlock;
import input.ViewModelScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import veltenix.events.EventFlow;
import semantics.NodeDefaults;

public class SessionSyncNode extends ConsentState {

	@Override
	public final Object collectSession(ViewModelScope scope, HitTester session) {
		SessionCollector collector = new SessionCollector(this, null, 0);
		ReshootStateHolder holder = new ReshootStateHolder(this, 13);
		Dispatchers dispatchers = ContextUtils.dispatchers;
		ScopeAdapter adapter = new ScopeAdapter(scope);
		Object result = CoroutineHelper.runScoped(new SessionBlock(scope, collector, holder, adapter, null), session);
		// Non-suspended results are replaced by Unit; only COROUTINE_SUSPENDED reaches the caller
		// unchanged.
		if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			result = Unit.INSTANCE;
		}
		return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
	}

	public SessionSyncNode(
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
