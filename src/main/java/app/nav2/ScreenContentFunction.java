package app.nav2;

import app.navigation.bindings.EmptyContent;
import app.prefs.NavigationPrefs;
import screenstate.ScreenStateHolder;
import androidx.navigation.NavHostController;
import modeoff.ModeOff;
import modelite.ModeLite;
import modefull.ModeFull;
import app.navigation3.DefaultFlag;
import veltenix.input.ImageUrlMapper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Root screen content: picks the start flag, then hosts the screens with the shared default
 * options, the state holder and navController.
 */
public final class ScreenContentFunction implements Function2 {

    public final NavigationPrefs navigationPrefs;
    public final ScreenStateHolder stateHolder;
    public final NavHostController navController;

    public ScreenContentFunction(NavigationPrefs prefs, ScreenStateHolder stateHolder, NavHostController navController) {
        this.navigationPrefs = prefs;
        this.stateHolder = stateHolder;
        this.navController = navController;
    }



    public final Object invoke(Object v1, Object v2) {
        Unit result;
        Composer composer = (Composer) v1;
        int changed = ((Number) v2).intValue();
        // With changed 6, 6 & 3 is 2, so composer.getSkipping() is consulted and, if it is true,
        // only composer.skipToGroupEnd() runs. With changed 3 or 0 the content is always built.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            result = Unit.INSTANCE;
        } else {
            Object obj;

            final DefaultFlag initialFlag;
            final EmptyContent content = EmptyContent.instance;
            // Each startReplaceGroup here is closed by one endReplaceGroup; the two opened here
            // close after the flag is resolved, and the calls must stay balanced.
            composer.startReplaceGroup(97392357);
            composer.startReplaceGroup(68827691);

            // The start route is picked once, from the onboarding screens already passed
            Object rememberedInitialFlag = composer.rememberedValue();
            // Any stored value other than Composer.Empty is reused as is, so the prefs are read only
            // when nothing is stored yet.
            if (rememberedInitialFlag  != Composer.Companion.getEmpty()) {
                obj = rememberedInitialFlag;
            } else {
                NavigationPrefs loginPrefs = this.navigationPrefs;
                DefaultFlag mayebInitialFlag;
                // If the started screen was not passed, the flag is ModeOff; if it was passed but
                // the profile screen was not, ModeLite; if both were passed, ModeFull. The second
                // pref is read only when the first is true.
                if (!loginPrefs.getGetStartedScreenPassed()) {
                    mayebInitialFlag = ModeOff.instance;
                } else {
                    NavigationPrefs profilePrefs = this.navigationPrefs;
                    if (!profilePrefs.getCreateProfileScreenPassed()) {
                        mayebInitialFlag = ModeLite.instance;
                    } else {
                        mayebInitialFlag = ModeFull.instance;
                    }
                }
                composer.updateRememberedValue(mayebInitialFlag);
                obj = mayebInitialFlag;
            }
            initialFlag = (DefaultFlag)obj;
            composer.endReplaceGroup();
            composer.endReplaceGroup();

            composer.startReplaceGroup(-1875129415);
            ComposableLambdaImpl options = ComposeDefaults.defaultOptions;
            composer.endReplaceGroup();
            Modifier m = WindowInsetsPadding_androidKt.safeDrawingPadding(Modifier.Companion);
            ImageUrlMapper.ScreenHost(content,
                m,
                initialFlag,
                this.stateHolder,
                this.navController,
                (Function3) ComposeDefaults.defaultOptions,
                null,
                composer, 0, 64);
            result = Unit.INSTANCE;
        }
        return result;
    }

}
