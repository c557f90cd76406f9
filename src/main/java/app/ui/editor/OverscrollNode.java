/*
 * Paints Android EdgeEffect glows over the drawn content for each of the four edges whose effect
 * is present. For each such edge, drawOverscroll rotates and translates the native canvas so the
 * effect lands on that edge, offset by the matching padding. If any effect still needs frames, the
 * state is invalidated to request another draw.
 */
package app.ui.editor;

import android.graphics.Canvas;
import android.widget.EdgeEffect;
import app.ui.helpers2.ComposeHelpers;
import drawing.DrawContext;
import geometry.OffsetKt;
import geometry.SizeKt;
import graphics.CanvasKt;
import kotlin.math.MathKt;
import modifiers.LayoutNodeBase;
import modifiers.LayoutOwner;
import nodes.ContentDrawScope;
import overscroll.OverscrollModifier;
import padding.PaddingValuesHolder;

public final class OverscrollNode extends LayoutNodeBase implements OverscrollModifier {
	public final OverscrollState state;
	public final EdgeEffects edgeEffects;
	public final EdgeConfig edgeConfig;

	public OverscrollNode(OverscrollState state, EdgeEffects edgeEffects, EdgeConfig edgeConfig, LayoutOwner owner) {
		super(owner, 0);
		this.state = state;
		this.edgeEffects = edgeEffects;
		this.edgeConfig = edgeConfig;
	}

	public static boolean drawOverlay(float rotation, long offset, EdgeEffect edge, Canvas effects) {
		// save and restoreToCount bracket the rotate and translate so that no transform leaks into
		// the next edge or into later drawing.
		int checkpoint = effects.save();
		effects.rotate(rotation);
		effects.translate(OffsetKt.x(offset), OffsetKt.y(offset));
		// EdgeEffect.draw returns true while the effect still wants more frames.
		boolean result = edge.draw(effects);
		effects.restoreToCount(checkpoint);
		return result;
	}

	@Override
	public final void drawOverscroll(ContentDrawScope bounds) {
		DrawContext drawContext = bounds.drawScope;
		long size = drawContext.size();
		OverscrollState state = this.state;
		// The size is recorded before the empty check, so even an empty node updates the state.
		state.updateSize(size);
		if (SizeKt.isEmpty(drawContext.size())) {
			bounds.drawContent();
			return;
		}
		bounds.drawContent();
		// The value is read and discarded; only the read itself matters here.
		state.redrawSignal.getValue();
		Canvas canvas = CanvasKt.toNativeCanvas(drawContext.context.getCanvas());

		EdgeEffects edgeEffects = this.edgeEffects;
		boolean leftActive = EdgeEffects.isPresent(edgeEffects.left);
		PaddingValuesHolder padding = edgeConfig.padding;
		boolean invalidated;
		if (leftActive) {
			EdgeEffect effect = edgeEffects.leftEffect();
			// Rotated 270 degrees, the origin is (-height, left padding in px); for example, a
			// 300x500 node with zero padding starts at (-500, 0).
			long origin = ComposeHelpers.packOffset(-SizeKt.height(drawContext.size()),
					bounds.toPx(padding.leftPadding(bounds.getLayoutDirection())));
			invalidated = drawOverlay(270.0F, origin, effect, canvas);
		} else {
			invalidated = false;
		}

		if (EdgeEffects.isPresent(edgeEffects.top)) {
			EdgeEffect effect = edgeEffects.topEffect();
			long origin = ComposeHelpers.packOffset(0.0F, bounds.toPx(padding.topPadding()));

			// drawOverlay is called before the ||, so each edge still draws even when an earlier
			// edge has already set invalidated.
			invalidated = drawOverlay(0.0F, origin, effect, canvas) || invalidated;
		}

		if (EdgeEffects.isPresent(edgeEffects.right)) {
			EdgeEffect effect = edgeEffects.rightEffect();
			int right = MathKt.roundToInt(SizeKt.width(drawContext.size()));
			long origin = ComposeHelpers.packOffset(0.0F,
					bounds.toPx(padding.rightPadding(bounds.getLayoutDirection())) + -(float) right);

			invalidated = drawOverlay(90.0F, origin, effect, canvas) || invalidated;
		}

		if (EdgeEffects.isPresent(edgeEffects.bottom)) {
			EdgeEffect effect = edgeEffects.bottomEffect();
			float top = bounds.toPx(padding.bottomPadding());
			long origin = ComposeHelpers.packOffset(-SizeKt.width(drawContext.size()),
					-SizeKt.height(drawContext.size()) + top);

			invalidated = drawOverlay(180.0F, origin, effect, canvas) || invalidated;
		}

		if (invalidated) {
			state.invalidate();
		}
	}
}
