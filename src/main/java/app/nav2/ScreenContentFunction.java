package app.nav2;

import app.navigation.bindings.EmptyContent;
import app.prefs.NavigationPrefs;
import screenstate.ScreenStateHolder;
import p3.J_2;
import modeoff.ModeOff;
import modelite.ModeLite;
import modefull.ModeFull;
import app.navigation3.DefaultFlag;
import veltenix.input.ImageUrlMapper;
import F0.J0_2;
import x.V_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * Root screen content: picks the start flag, then hosts the screens with the shared default
 * options, the state holder and navController.
 */
public final class ScreenContentFunction implements Function2 {

    public final NavigationPrefs navigationPrefs;
    public final ScreenStateHolder stateHolder;
    public final J_2 navController;

    public ScreenContentFunction(NavigationPrefs prefs, ScreenStateHolder stateHolder, J_2 navController) {
        this.navigationPrefs = prefs;
        this.stateHolder = stateHolder;
        this.navController = navController;
    }



    public final Object invoke(Object v1, Object v2) {
        Unit result;
        T.o_2 composer = (T.o_2) v1;
        int changed = ((Number) v2).intValue();
        // With changed 6, 6 & 3 is 2, so composer.x() is consulted and, if it is true, only
        // composer.K() runs. With changed 3 or 0 the content is always built.
        if ((changed & 3) == 2 && composer.x()) {
            composer.K();
            result = Unit.INSTANCE;
        } else {
            Object obj;

            final DefaultFlag initialFlag;
            final EmptyContent content = EmptyContent.instance;
            // Each composer.Q here is closed by one composer.p(false); the two opened here close
            // after the flag is resolved, and the calls must stay balanced.
            composer.Q(97392357);
            composer.Q(68827691);

            // The start route is picked once, from the onboarding screens already passed
            Object rememberedInitialFlag = composer.G();
            // Any stored value other than T.k_2.a is reused as is, so the prefs are read only when
            // nothing is stored yet.
            if (rememberedInitialFlag  != T.k_2.a) {
                obj = rememberedInitialFlag;
            } else {
                NavigationPrefs loginPrefs = this.navigationPrefs;
                KProperty property = NavigationPrefs.delegatedProperties[0];
                DefaultFlag mayebInitialFlag;
                // If the started screen was not passed, the flag is ModeOff; if it was passed but
                // the profile screen was not, ModeLite; if both were passed, ModeFull. The second
                // pref is read only when the first is true.
                if (!((Boolean) loginPrefs.getStartedScreenPassedPref.getValue(
                        loginPrefs,property)).booleanValue()) {
                    mayebInitialFlag = ModeOff.instance;
                } else {
                    NavigationPrefs profilePrefs = this.navigationPrefs;
                    KProperty property1 = NavigationPrefs.delegatedProperties[1];

                    if (!((Boolean) profilePrefs.createProfileScreenPassedPref.getValue(
                            profilePrefs, property1)).booleanValue()) {
                        mayebInitialFlag = ModeLite.instance;
                    } else {
                        mayebInitialFlag = ModeFull.instance;
                    }
                }
                composer.a0(mayebInitialFlag);
                obj = mayebInitialFlag;
            }
            initialFlag = (DefaultFlag)obj;
            composer.p(false);
            composer.p(false);

            composer.Q(-1875129415);
            b0.n_2 options = ComposeDefaults.defaultOptions;
            composer.p(false);
            f0.q_2 m = f0.a_2.b(
                f0.n_2.a,
                J0_2.a,
                new V_2(3,3));
            ImageUrlMapper.ScreenHost(content,
                m,
                initialFlag,
                this.stateHolder,
                this.navController,
                ComposeDefaults.defaultOptions,
                null,
                composer, 0, 64);
            result = Unit.INSTANCE;
        }
        return result;
    }

}
