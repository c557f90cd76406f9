/*
 * Holds two shared ComposeOptions, each built once from its own numeric key, a VeltenixLambda
 * value and false.
 */
package app.cyterio;

import lambdas.ComposeOptions;

public abstract class ButtonStyles {
	public static final ComposeOptions primaryStyle = new ComposeOptions(-952363362, VeltenixLambda.CONTENT, false);

	public static final ComposeOptions secondaryStyle = new ComposeOptions(-107031495, VeltenixLambda.PREVIEW, false);
}
