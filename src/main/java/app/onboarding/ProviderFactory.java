/*
 * Index-dispatched Function0 supplier that returns the value for the index fixed at construction.
 * Most cases return shared singleton states or events. Some build fresh objects on every call:
 * indices 1, 13 and 27 create events from four TextResource ids, 7 to 9 wrap different source
 * values in SelectionState, 10 builds an S_2 from LegalRoute with an empty annotation array, and
 * 18 creates an OkHttpClient. Any index outside 0 to 28 returns StatusBusy.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;

import java.lang.annotation.Annotation;

import legal.LegalRoute;

import text.TextResource;

import w9.S_2;

// supplies the value selected by index
public final class ProviderFactory implements Function0 {

    public final int index;


    public ProviderFactory(int i) {

        this.index = i;
    }

    /**
     * Indices 4, 5 and 11 return Unit and index 19 returns null, so the result can be null.
     */
    @Override
    public final Object invoke() {
        switch(this.index){
            case 0:return app.onboarding.model.LoginEventRetry.INSTANCE;
            // Created anew on each call, so two invokes with index 1 return distinct but equally
            // built objects.
            case 1:return new app.onboarding.model.LoginEventFailed(new TextResource(2131820934), new TextResource(2131820933), new TextResource(2131820711), new TextResource(2131820705));
            case 2:return onboarding.model.InitialState.INSTANCE;
            case 3:return onboarding.model.FinishedState.INSTANCE;
            case 4:return kotlin.Unit.INSTANCE;
            case 5:return kotlin.Unit.INSTANCE;
            case 6:return selection.EmptySelection.INSTANCE;
            case 7:return new selection.SelectionState(selectionsource.PrimarySource.value);
            case 8:return new selection.SelectionState(selectionsource.SecondarySource.value);
            case 9:return new selection.SelectionState(selectionsource.AlternateSource.value);
            // The empty annotation array is allocated per call and passed alongside the singleton
            // route.
            case 10:LegalRoute route = LegalRoute.INSTANCE;return new S_2(route, new Annotation[0]);
            case 11:return kotlin.Unit.INSTANCE;
            case 12:return navigation3.AnalyzeStart.INSTANCE;
            case 13:return new navigation3.ShowDialog("DorbeTiaNoPeople", new TextResource(2131820929), new TextResource(2131820928), new TextResource(2131820574), new TextResource(2131820573));
            case 14:return new navigation3.AnalyzeState(false);
            case 15:return review.PendingState.INSTANCE;
            case 16:return review.ApprovedState.INSTANCE;
            case 17:return review.RejectedState.INSTANCE;
            // A new client is built on every call; nothing here caches or shares it.
            case 18:return new okhttp3.OkHttpClient();
            case 19:return null;
            case 20:return result.EmptyResult.INSTANCE;
            case 21:return home.HomeState.INSTANCE;
            case 22:return menu.MenuOpened.INSTANCE;
            case 23:return menu.MenuClosed.INSTANCE;
            case 24:return app.profiles.ProfilesLoading.INSTANCE;
            case 25:return app.profiles.ProfilesEmpty.INSTANCE;
            case 26:return app.profiles.ProfilesError.INSTANCE;
            case 27:return new app.profiles.ShowErrorDialog(new TextResource(2131820671), new TextResource(2131820670), new TextResource(2131820711), new TextResource(2131820705));
            case 28:return status.StatusIdle.INSTANCE;
            // Reached by every index other than 0 to 28, including negatives.
            default:return status.StatusBusy.INSTANCE;

        }
    }
}
