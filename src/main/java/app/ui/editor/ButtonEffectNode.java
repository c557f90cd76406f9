/*
 * Draws a translucent OVERLAY tint over a button's content according to its interaction flags.
 * onAttach launches an InteractionCollector bound to this node in the node's coroutine scope, and
 * drawEffect reads pressed, hovered and focused on every draw.
 */
package app.ui.editor;

import concurrency.CoroutineLauncher;
import drawing.DrawScope;
import graphics.ButtonColor;
import nodes.ContentDrawScope;
import nodes.DrawModifier;
import veltenix.events.EventFlow;
import ui.alignment.DelegatingNode;

public final class ButtonEffectNode extends DelegatingNode implements DrawModifier {
	public boolean pressed;
	public boolean hovered;
	public boolean focused;
	public final EventFlow scope;

	public ButtonEffectNode(EventFlow scope) {
		this.scope = scope;
	}

	@Override
	public final void onAttach() {
		CoroutineLauncher.launch(coroutineScope(), null, null, new InteractionCollector(this, null), 3);
	}

	@Override
	public final void drawEffect(ContentDrawScope bounds) {
		// The content is drawn first so that the tint lies on top of it.
		bounds.drawContent();
		boolean focused = this.focused;
		DrawScope drawScope = bounds.drawScope;

		// Focus takes precedence: focused plus pressed draws only the 0.3 alpha tint, pressed or
		// hovered alone draws 0.1, and with no flag set no tint is drawn.
		if (focused) {
			long backgroundColor = ButtonColor.withAlpha(0.3F, ButtonColor.OVERLAY);
			DrawScope.drawRect(bounds, backgroundColor, 0L, drawScope.size(), 0.0F, 122);
		} else if (pressed || hovered) {
			long backgroundColor = ButtonColor.withAlpha(0.1F, ButtonColor.OVERLAY);
			DrawScope.drawRect(bounds, backgroundColor, 0L, drawScope.size(), 0.0F, 122);
		}
	}
}
