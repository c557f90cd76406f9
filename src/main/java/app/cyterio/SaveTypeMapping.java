/*
 * Builds an int table once at class load, sized to the number of SaveType constants, that maps its
 * slots to switch case numbers 1 and 2.
 */
package app.cyterio;

import app.veltenix.state.SaveType;

// Switch lookup table for SaveType.
public abstract class SaveTypeMapping {
	public static final int[] $SwitchMap$app$veltenix$state$SaveType;

	static {
		int[] mapping = new int[SaveType.values().length];
		// NoSuchFieldError is caught so that a missing constant leaves its slot at 0 instead of
		// failing class initialization.
		try {
			SaveType type = SaveType.SAVE;
			mapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			SaveType type = SaveType.SAVE;
			mapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$veltenix$state$SaveType = mapping;
	}
}
