/*
 * Lays out a child inside a scrolling viewport and keeps the shared ScrollState in step with each
 * measure. The child is measured without a limit along the scroll axis, and the node takes the
 * child's size capped by the incoming maxima. The difference becomes the scroll range written to
 * state.velocity, the offset is clamped to it, and the viewport length goes to maxOffsetAnimated.
 * ScrollPlacement then positions the child using that range.
 */
package app.ui.editor;

import geometry.units.SizeLimits;
import gestures.Orientation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;
import nodes.IntrinsicMeasureScope;
import nodes.LayoutModifier;
import runtime.MutableIntState;
import runtime.ScrollPlacement;
import snapshots.SnapshotHandle;
import snapshots.SnapshotHelper;
import ui.alignment.DelegatingNode;

public final class SizeModifier extends DelegatingNode implements LayoutModifier {
	public boolean vertical;
	public ScrollState state;
	public boolean fillMax;

	@Override
	public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
		com.google.common.util.concurrent.r_2.r(constraints, vertical ? Orientation.Vertical : Orientation.Horizontal);
		// The cross-axis limit is kept from constraints while the scroll axis gets
		// Integer.MAX_VALUE, so content longer than the viewport is measured at full length.
		int maxMain = vertical ? Integer.MAX_VALUE : SizeLimits.maxHeight(constraints);
		Placeable placeable = measurable.measure(
				SizeLimits.copy(constraints, 0, vertical ? SizeLimits.maxWidth(constraints) : Integer.MAX_VALUE, 0, maxMain, 5));
		int width = RangesKt.coerceAtMost(placeable.width, SizeLimits.maxWidth(constraints));
		int height = RangesKt.coerceAtMost(placeable.height, SizeLimits.maxHeight(constraints));
		// Example, vertical: a max height of 800 and a child height of 2000 give a height of 800
		// and a scroll range of 1200, while a child shorter than the viewport gives 0.
		int scrollValue = placeable.height - height;
		int scrollWidth = placeable.width - width;
		if (!vertical) {
			scrollValue = scrollWidth;
		}

		ScrollState scrollState = this.state;
		MutableIntState velocity = scrollState.velocity;
		MutableIntState offsetAnimated = scrollState.offsetAnimated;
		velocity.setIntValue(scrollValue);
		// Clamp the current offset to the new maximum
		SnapshotHandle snapshot = SnapshotHelper.currentOrNull();
		Function1 readObserver;
		if (snapshot != null) {
			readObserver = snapshot.readObserver();
		} else {
			readObserver = null;
		}
		// The offset read below happens outside read observation, so this measure records no
		// dependency on the offset. The finally block restores the previous snapshot and observer
		// even if a write throws.
		SnapshotHandle previous = SnapshotHelper.enterNonObservable(snapshot);
		try {
			// An offset of 1500 against a new range of 1200 is pulled back to 1200; smaller
			// offsets are left alone.
			if (offsetAnimated.getIntValue() > scrollValue) {
				offsetAnimated.setIntValue(scrollValue);
			}
			Unit unit = Unit.INSTANCE;
		} finally {
			SnapshotHelper.exitNonObservable(snapshot, previous, readObserver);
		}
		ScrollState updatedState = this.state;
		int mainAxisSize = vertical ? height : width;
		updatedState.maxOffsetAnimated.setIntValue(mainAxisSize);

		return MeasureScope.layout(scope, width, height, new ScrollPlacement(this, scrollValue, 1, placeable));
	}

	@Override
	public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
		// When vertical, the given width passes through; when horizontal, it is dropped to
		// unbounded.
		return vertical ? measurable.minIntrinsicHeight(width) : measurable.minIntrinsicHeight(Integer.MAX_VALUE);
	}

	@Override
	public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
		return vertical ? measurable.maxIntrinsicHeight(width) : measurable.maxIntrinsicHeight(Integer.MAX_VALUE);
	}

	@Override
	public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
		// When vertical, the height is dropped to unbounded; when horizontal, it passes through.
		return vertical ? measurable.maxIntrinsicWidth(Integer.MAX_VALUE) : measurable.maxIntrinsicWidth(height);
	}

	@Override
	public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
		return vertical ? measurable.minIntrinsicWidth(Integer.MAX_VALUE) : measurable.minIntrinsicWidth(height);
	}
}
