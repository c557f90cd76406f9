/*
 * invoke casts its argument to VeltenixState, so any other argument type fails with
 * ClassCastException. It returns the result of state.copy with the selection moved to index.
 */
package app.cyterio;

import app.core.models.Content;
import app.veltenix.state.SaveButtonState;
import app.veltenix.state.VeltenixState;
import kotlin.jvm.functions.Function1;

/**
 * Reducer that switches the veltenix state to the photo at index and recomputes its button states
 * from that photo's result.
 */
public final class PhotoStateUpdater implements Function1 {
	public final int index;

	public PhotoStateUpdater(int index) {
		this.index = index;
	}

	@Override
	public final Object invoke(Object funcArg) {
		VeltenixState state = (VeltenixState) funcArg;
		// An in-progress save stays IN_PROGRESS whatever photo is chosen; otherwise the state
		// follows the chosen result, e.g. with results [Content, a non-Content result], index 1
		// gives DISABLED and index 0 gives READY_TO_SAVE.
		SaveButtonState saveButtonState =
				state.getSaveButtonState() == SaveButtonState.IN_PROGRESS ? SaveButtonState.IN_PROGRESS
						: state.getVeltenixResults().get(index) instanceof Content ? SaveButtonState.READY_TO_SAVE
						: SaveButtonState.DISABLED;
		// True only when the chosen result is a Content; it is passed to copy in the slot right
		// after isSaveAllMenuItemEnabled.
		boolean retryButtonState = state.getVeltenixResults().get(index) instanceof Content;
		// Every argument besides index, saveButtonState and retryButtonState is read back from
		// state, so those three are the only values this update changes.
		return state.copy(state.getVeltenixResults(), index, state.getResultsCount(), saveButtonState,
				state.getTryAgainButtonState(), state.getOriginalPhotoUri(), state.getResultAspectRatio(), state.isTooltipShown(),
				state.getSeenResultIndexes(), state.isMenuButtonEnabled(), state.isMenuButtonShownAsProgress(),
				state.isSaveAllMenuItemEnabled(), retryButtonState, state.isMenuShown(), state.isProgressShown(), state.getActionAfterWritePermissionGranted(), state.getPhase(), state.getOptions());
	}
}
