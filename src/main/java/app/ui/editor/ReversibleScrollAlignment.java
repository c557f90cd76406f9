/*
 * Publishes scroll semantics for a scrollable node. Each applyLayout builds a ScrollAxisRange from
 * two ScrollValueProviders on this node, with codes 0 and 1, plus reverseScrolling.
 */
package app.ui.editor;

import nodes.SemanticsModifier;
import semantics.ScrollAxisRange;
import semantics.SemanticsBuilder;
import semantics.SemanticsKt;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;
import ui.alignment.DelegatingNode;

public final class ReversibleScrollAlignment extends DelegatingNode implements SemanticsModifier {
	public boolean vertical;
	public ScrollState state;
	public boolean reverseScrolling;

	@Override
	public final void applyLayout(SemanticsBuilder builder) {
		SemanticsKt.initialize(builder);
		ScrollAxisRange range = new ScrollAxisRange(
				new ScrollValueProvider(this, 0),
				new ScrollValueProvider(this, 1),
				reverseScrolling);
		// Only one key is set per call: vertical selects the vertical axis range, and otherwise
		// the horizontal one is set.
		if (vertical) {
			SemanticsPropertyKey key = SemanticsProperties.verticalScrollAxisRange;
			builder.set(key, range);
		} else {
			SemanticsPropertyKey key = SemanticsProperties.horizontalScrollAxisRange;
			builder.set(key, range);
		}
	}
}
