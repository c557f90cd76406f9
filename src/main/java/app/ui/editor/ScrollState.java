/*
 * Holds a scroll position in int states and hands all scrolling to a ScrollEngine.
 * SizeModifier.measure writes velocity as the content's overflow along the scroll axis, clamps
 * offsetAnimated to that overflow, and stores the viewport's main-axis size in maxOffsetAnimated.
 * canScrollForward and canScrollBackward are derived states built from ScrollCheck.
 */
package app.ui.editor;

import app.ui.handwriting.EventDispatcher;
import callbacks.ReshootStateHolder;
import gestures.ScrollEngine;
import gestures.ScrollableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import veltenix.events.EventFlow;
import runtime.ComposeRuntimeHelper;
import runtime.DerivedState;
import runtime.MutableIntState;
import springs.SpringDefaults;

public final class ScrollState implements ScrollableState {

	public static final EventDispatcher SpringSpec;

	public float prev;

	// Pixel offset; clamped to the maximum during layout.
	public final MutableIntState offsetAnimated;

	public final MutableIntState maxOffsetAnimated;

	public final EventFlow scrollController;

	public final MutableIntState velocity;

	public final ScrollEngine flingBehavior;

	public final DerivedState canScrollForward;
	public final DerivedState canScrollBackward;

	static {
		EventDispatcher defaults = SpringDefaults.DEFAULT;
		SpringSpec = new EventDispatcher(12, ScrollAnimation.INSTANCE, QueryAllContinuation.DEFAULT);
	}

	public ScrollState(int initialOffset) {
		offsetAnimated = ComposeRuntimeHelper.newIntState(initialOffset);
		maxOffsetAnimated = ComposeRuntimeHelper.newIntState(0);
		scrollController = new EventFlow();
		// Holds Integer.MAX_VALUE until the first measure replaces it with the overflow, e.g. 1200
		// for 2000 px of content in an 800 px viewport.
		velocity = ComposeRuntimeHelper.newIntState(Integer.MAX_VALUE);
		ReshootStateHolder holder = new ReshootStateHolder(this, 14);
		flingBehavior = new ScrollEngine(holder);
		canScrollForward = ComposeRuntimeHelper.newDerivedState(new ScrollCheck(this, 1));
		canScrollBackward = ComposeRuntimeHelper.newDerivedState(new ScrollCheck(this, 0));
	}

	@Override
	public final boolean isScrollActive() {
		return flingBehavior.isScrollActive();
	}

	@Override
	public final boolean canScrollBackward() {
		return (Boolean) canScrollBackward.getValue();
	}

	@Override
	public final boolean canScrollForward() {
		return (Boolean) canScrollForward.getValue();
	}

	@Override
	public final float dispatchDelta(float delta) {
		return flingBehavior.dispatchDelta(delta);
	}

	@Override
	public final Object scroll(MutatePriority safeDuration, Function2 engine, Continuation continuation) {
		Object result = flingBehavior.scroll(safeDuration, engine, continuation);
		// The engine's result is collapsed to Unit unless the scroll suspended, in which case the
		// suspension marker is returned to the caller.
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return result;
		}
		return Unit.INSTANCE;
	}
}
