/*
 * Index-dispatched Function0 that hands exactly one singleton action object to a stored Function1
 * callback on each invoke and then returns Unit. The index fixed at construction selects the
 * action. Indices 0 to 28 map to singletons from the onboarding, selection, review, result, home,
 * profiles and veltenix packages, and every other index, negative or above 28, sends
 * CollapseAction. The callback's own return value is discarded.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ObjectCallback implements Function0 {

    /**
     * Never validated, so any int is accepted and values outside 0 to 28 silently map to
     * CollapseAction.
     */
    public final int index;
    /**
     * Invoked once per invoke call with a singleton, so repeated calls pass the same instance each
     * time.
     */
    public final Function1 callback;

    public ObjectCallback(int index, Function1 callback) {
    this.index = index;
    this.callback = callback;
    }

    // passes the action selected by index to the callback
    @Override
    public final Object invoke() {
        int i = this.index;
        Function1 onclick = this.callback;
        // Case numbers are positional, so inserting or reordering a case changes which action
        // every existing index produces.
        switch(i){
            // Index 0 sends the privacy action, and indices 1 and 2 send the onboarding continue
            // and skip actions.
            case 0:app.onboarding.model.OnboardingActionPrivacy ac;
                ac = app.onboarding.model.OnboardingActionPrivacy.INSTANCE;
                onclick.invoke(ac);
                return Unit.INSTANCE;
            case 1:onboarding.model.ContinueAction ac2;
                ac2 = onboarding.model.ContinueAction.INSTANCE;
                onclick.invoke(ac2);
                return Unit.INSTANCE;
            case 2:onboarding.model.SkipAction ac3;
                ac3 = onboarding.model.SkipAction.INSTANCE;
                onclick.invoke(ac3);
                return Unit.INSTANCE;
            // DismissSelectionAction is reachable from both index 3 and index 7, so the two
            // indices behave identically.
            case 3:selection.DismissSelectionAction ac4;
                ac4 = selection.DismissSelectionAction.INSTANCE;
                onclick.invoke(ac4);
                return Unit.INSTANCE;
            // Indices 4 to 6 choose, confirm and clear a selection in that order.
            case 4:selection.ChooseAction ac5;
                ac5 = selection.ChooseAction.INSTANCE;
                onclick.invoke(ac5);
                return Unit.INSTANCE;
            case 5:selection.ConfirmSelectionAction ac6;
                ac6 = selection.ConfirmSelectionAction.INSTANCE;
                onclick.invoke(ac6);
                return Unit.INSTANCE;
            case 6:selection.ClearSelectionAction ac7;
                ac7 = selection.ClearSelectionAction.INSTANCE;
                onclick.invoke(ac7);
                return Unit.INSTANCE;
            case 7:selection.DismissSelectionAction ac8;
                ac8 = selection.DismissSelectionAction.INSTANCE;
                onclick.invoke(ac8);
                return Unit.INSTANCE;
            // Indices 8 and 9 send the review approve and reject actions.
            case 8:review.ApproveAction ac9;
                ac9 = review.ApproveAction.INSTANCE;
                onclick.invoke(ac9);
                return Unit.INSTANCE;
            case 9:review.RejectAction ac10;
                ac10 = review.RejectAction.INSTANCE;
                onclick.invoke(ac10);
                return Unit.INSTANCE;
            // Indices 10 and 11 send save and share, and index 12 sends the home start action.
            case 10:result.SaveAction ac11;
                ac11 = result.SaveAction.INSTANCE;
                onclick.invoke(ac11);
                return Unit.INSTANCE;
            case 11:result.ShareAction ac12;
                ac12 = result.ShareAction.INSTANCE;
                onclick.invoke(ac12);
                return Unit.INSTANCE;
            case 12:home.StartAction ac13;
                ac13 = home.StartAction.INSTANCE;
                onclick.invoke(ac13);
                return Unit.INSTANCE;
            // Indices 13 to 16 send the profiles actions: dismiss, generate, add new profile and
            // retry.
            case 13:app.profiles.DismissAction ac14;
                ac14 = app.profiles.DismissAction.INSTANCE;
                onclick.invoke(ac14);
                return Unit.INSTANCE;
            case 14:app.profiles.GenerateAction ac15;
                ac15 = app.profiles.GenerateAction.INSTANCE;
                onclick.invoke(ac15);
                return Unit.INSTANCE;
            case 15:app.profiles.AddNewProfileAction ac16;
                ac16 = app.profiles.AddNewProfileAction.INSTANCE;
                onclick.invoke(ac16);
                return Unit.INSTANCE;
            case 16:app.profiles.RetryAction ac17;
                ac17 = app.profiles.RetryAction.INSTANCE;
                onclick.invoke(ac17);
                return Unit.INSTANCE;
            // Indices 17 to 25 all come from app.veltenix.state and cover start, cancel, back,
            // close, upload, take photo, pick photo, retake and proceed.
            case 17:app.veltenix.state.StartVeltenixAction ac18;
                ac18 = app.veltenix.state.StartVeltenixAction.INSTANCE;
                onclick.invoke(ac18);
                return Unit.INSTANCE;
            case 18:app.veltenix.state.CancelVeltenixAction ac19;
                ac19 = app.veltenix.state.CancelVeltenixAction.INSTANCE;
                onclick.invoke(ac19);
                return Unit.INSTANCE;
            case 19:app.veltenix.state.BackAction ac20;
                ac20 = app.veltenix.state.BackAction.INSTANCE;
                onclick.invoke(ac20);
                return Unit.INSTANCE;
            case 20:app.veltenix.state.CloseAction ac21;
                ac21 = app.veltenix.state.CloseAction.INSTANCE;
                onclick.invoke(ac21);
                return Unit.INSTANCE;
            case 21:app.veltenix.state.UploadAction ac22;
                ac22 = app.veltenix.state.UploadAction.INSTANCE;
                onclick.invoke(ac22);
                return Unit.INSTANCE;
            case 22:app.veltenix.state.TakePhotoAction ac23;
                ac23 = app.veltenix.state.TakePhotoAction.INSTANCE;
                onclick.invoke(ac23);
                return Unit.INSTANCE;
            case 23:app.veltenix.state.PickPhotoAction ac24;
                ac24 = app.veltenix.state.PickPhotoAction.INSTANCE;
                onclick.invoke(ac24);
                return Unit.INSTANCE;
            case 24:app.veltenix.state.RetakeAction ac25;
                ac25 = app.veltenix.state.RetakeAction.INSTANCE;
                onclick.invoke(ac25);
                return Unit.INSTANCE;
            case 25:app.veltenix.state.ProceedAction ac26;
                ac26 = app.veltenix.state.ProceedAction.INSTANCE;
                onclick.invoke(ac26);
                return Unit.INSTANCE;
            // Indices 26 to 28 come from a different package, veltenix.ui.state, than the block
            // just above.
            case 26:veltenix.ui.state.ShowTipsAction ac27;
                ac27 = veltenix.ui.state.ShowTipsAction.INSTANCE;
                onclick.invoke(ac27);
                return Unit.INSTANCE;
            case 27:veltenix.ui.state.HideTipsAction ac28;
                ac28 = veltenix.ui.state.HideTipsAction.INSTANCE;
                onclick.invoke(ac28);
                return Unit.INSTANCE;
            case 28:veltenix.ui.state.ExpandAction ac29;
                ac29 = veltenix.ui.state.ExpandAction.INSTANCE;
                onclick.invoke(ac29);
                return Unit.INSTANCE;
            // The default case catches every index outside 0 to 28, not just 29.
            default:veltenix.ui.state.CollapseAction ac30;
                ac30 = veltenix.ui.state.CollapseAction.INSTANCE;
                onclick.invoke(ac30);
                return Unit.INSTANCE;
        }

    }
}
