/*
 * Holds editor constants set once at class load: a scrollThreshold of 30 and two ModifierRefs
 * derived from ModifierBase with ModifierTransform kinds 4 and 5.
 */
package app.ui.editor;

import ui.alignment.ModifierBase;
import ui.alignment.ModifierRef;

public abstract class Dimens {
	public static final ModifierRef hiddenOffset;
	public static final ModifierRef visibleOffset;

	public static final float scrollThreshold;

	static {
		scrollThreshold = 30;
		ModifierBase base = ModifierBase.INSTANCE;
		hiddenOffset = com.google.common.util.concurrent.q_2.t(base, new ModifierTransform(4));
		visibleOffset = com.google.common.util.concurrent.q_2.t(base, new ModifierTransform(5));
	}
}
