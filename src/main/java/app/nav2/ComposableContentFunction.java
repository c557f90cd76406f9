/*
 * Wraps one of twenty-two composable calls as a two-argument function so it can be stored and
 * later invoked with a composer. A constructor records a case number, up to three untyped
 * arguments and a bit set. invoke casts its first argument to the composer, switches on the case
 * number, casts the stored arguments to the types that call expects and passes the bit set with
 * its lowest bit forced on. Every branch returns Unit.INSTANCE, so the result carries nothing
 * beyond the call's side effects.
 */
package app.nav2;

import P.C1_2;

import android.net.Uri;

import java.util.List;

import app.ui.helpers.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui.helpers2.ComposeHelpers;

import viewmodel.ReshootViewModel;
import app.cyterio.UiEvent;

import app.veltenix.state.ReadAccessor;
import app.veltenix.state.VeltenixState;
import app.veltenix.state.ScrollState;

import pager.PagerHelper;

import veltenix.ui.state.VeltenixButtonState;

import app.ui.settings.SettingsState;

import components.MaterialComponents;
import app.prefs.NavigationPrefs;
import app.bridge.ListenerAdapter;
import config.node.StringConfigNode;
import config.node.DoubleConfigNode;
import config.node.LongConfigNode;
import config.node.ConfigValue;
import app.debug.DebugMenuKt;
import permissions.AppHelpers;
import app.onboarding.OnboardingViewModel;
import app.onboarding.ListItemStyle;
import actions.ActionCallback;
import clicks.OnLongClickSpec;
import clicks.OnClickSpec;
import app.ui.compose2.ScreenHelpers;
import app.screens.AppScreens;
import app.dispatch.AppHelpersKt;
import ui.update.UpdateDownloading;
import app.profiles.SelectableProfile;
import veltenix.input.ImageUrlMapper;
import app.ui4.UiComponents;
import app.ui.main.ScreenComposables;

public final class ComposableContentFunction implements Function2 {

    /**
     * Selects the branch in invoke: values 0 to 20 pick a named case, and any other value,
     * including a negative one, falls to the default call of ScreenComposables.details.
     */
    public final int switchCase;
    /**
     * The three argument slots are held as Object and cast only inside invoke, so a slot whose
     * stored type does not match what the chosen case expects fails there with ClassCastException,
     * not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed on after an OR with 1, so the lowest bit always reaches the callee set; for example 4
     * becomes 5 and 5 stays 5.
     */
    public final int changedBits;


    /**
     * Stores the arguments in the same order the cases read them back: first, second, third.
     */
    public ComposableContentFunction(Object first, Object second, Object third, int bits, int switchCase) {
        this.switchCase = switchCase;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = bits;
    }

    /**
     * Takes the Function0 before the f0.q_2 but stores them in third and second, which is the
     * layout cases 11, 14, 15, 18, 19 and 20 read back: a Function0 from third and an f0.q_2 from
     * second.
     */
    public ComposableContentFunction(Object first, Function0 third, f0.q_2 second, int bits, int switchCase) {
        this.switchCase = switchCase;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedBits = bits;
    }


    /**
     * The first argument must be the composer; every branch forwards it unchanged as the fourth
     * argument of its call.
     */
    public final Object invoke(Object v1, Object v2) {
        Unit answer;
        T.o_2 composer = (T.o_2) v1;
        switch (this.switchCase) {
            // In each branch the second argument is cast to Number and its int value discarded, so
            // it must be a Number, but the bits sent on come only from changedBits.
            case 0:
                ((Number) v2).intValue();
                MaterialComponents.prefsSwitch((NavigationPrefs) this.first, (ListenerAdapter) this.second, (Function0) this.third,
                        composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 1:
                ((Number) v2).intValue();
                ComposeHelpers.stringSettingItem((StringConfigNode) this.first, (Function1) this.second, (Function0) this.third,
                        composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 2:
                ((Number) v2).intValue();
                ComposeHelpers.doubleSettingItem((DoubleConfigNode) this.first, (Function1) this.second, (Function0) this.third,
                        composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 3:
                ((Number) v2).intValue();
                ComposeHelpers.longSettingItem((LongConfigNode) this.first, (Function1) this.second, (Function0) this.third,
                        composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 4:
                ((Number) v2).intValue();
                // Cases 4, 10, 12 and 13 read an f0.q_2 from the third slot, while cases 8 and 9
                // read it from the second and a Function3 from the third.
                ScreenHelpers.SearchField((String) this.first, (Function1)this.second, (f0.q_2) this.third, composer,
                        T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 5:
                ((Number) v2).intValue();
                ScreenHelpers.EntryList((ConfigValue) this.first, (List) this.second, (Function1) this.third, composer,
                        T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 6:
                ((Number) v2).intValue();
                DebugMenuKt.ActionButton((String) this.first, (String) this.second, (Function0) this.third, composer,
                        T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 7:
                ((Number) v2).intValue();
                AppHelpers.PermissionRequestPanel((OnboardingViewModel) this.first, (ListItemStyle) this.second,
                        (ActionCallback) this.third, composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 8:
                ((Number) v2).intValue();
                MaterialComponents.onClickItem((OnClickSpec) this.first, (f0.q_2) this.second, (Function3) this.third,
                        composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 9:
                ((Number) v2).intValue();
                MaterialComponents.onLongClickItem((OnLongClickSpec) this.first, (f0.q_2) this.second, (Function3) this.third,
                        composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 10:
                ((Number) v2).intValue();
                ScreenHelpers.VideoPreview((Uri) this.first, (Function1) this.second, (f0.q_2) this.third, composer,
                        T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 11:
                ((Number) v2).intValue();
                // The callee's argument order differs from the slot order here: third, the
                // Function0, is passed before second.
                AppScreens.TextButton((String) this.first, (Function0) this.third, (f0.q_2) this.second, composer,
                        T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 12:
                ((Number) v2).intValue();
                AppHelpersKt.PurchaseItemList((List) this.first, (Function1) this.second, (f0.q_2) this.third, composer,
                        T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 13:
                ((Number) v2).intValue();
                UiUtils.TitledLabel((String) this.first, (String) this.second, (f0.q_2) this.third, composer,
                        T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 14:
                ((Number) v2).intValue();
                ComposeHelpers.outlinedButton((UpdateDownloading) this.first, (Function0) this.third, (f0.q_2) this.second,
                        composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 15:
                ((Number) v2).intValue();
                android.support.v4.media.session.b_2.d((SelectableProfile) this.first, (Function0) this.third, (f0.q_2) this.second, composer,
                        T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 16:
                ((Number) v2).intValue();
                AppScreens.MainScreenContent((VeltenixState) this.first, (Function1) this.second, (C1_2) this.third,
                        composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 17:
                ((Number) v2).intValue();
                AppScreens.StoragePermissionRoute((ReshootViewModel) this.first, (UiEvent) this.second, (C1_2) this.third,
                        composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 18:
                ((Number) v2).intValue();
                ImageUrlMapper.readAccessorButton((ReadAccessor) this.first, (Function0) this.third,
                        (f0.q_2) this.second, composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 19:
                ((Number) v2).intValue();
                PagerHelper.ScrollButton((ScrollState) this.first, (Function0) this.third, (f0.q_2) this.second,
                        composer, T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            case 20:
                ((Number) v2).intValue();
                UiComponents.StatefulButton((VeltenixButtonState) this.first, (Function0) this.third, (f0.q_2) this.second, composer,
                        T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
            // Reached for every switchCase outside 0 to 20; the slots are read as SettingsState,
            // Function1 and OnClickSpec.
            default:
                ((Number) v2).intValue();
                ScreenComposables.details((SettingsState) this.first, (Function1) this.second, (OnClickSpec) this.third, composer,
                        T.d_2.O(this.changedBits | 1));
                answer = Unit.INSTANCE;
                break;
        }
        return answer;
    }
}
