/*
 * Holds one shared composable lambda wrapping ScreenEffects.INSTANCE for reuse as content.
 */
package app.nav2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeDefaults {

    public static final ComposableLambdaImpl defaultOptions = new ComposableLambdaImpl(-39360211, false, ScreenEffects.INSTANCE);
}
