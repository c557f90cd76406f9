package app.cyterio;

import app.core.models.Content;
import app.veltenix.state.ReadAccessor;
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
		// An IN_PROGRESS save is never overridden; otherwise saving is enabled only when this
		// index holds a Content result.
		ReadAccessor saveButtonState =
				state.saveButtonState == ReadAccessor.IN_PROGRESS ? ReadAccessor.IN_PROGRESS
						: state.veltenixResults.get(index) instanceof Content ? ReadAccessor.READY_TO_SAVE
						: ReadAccessor.DISABLED;
		boolean retryButtonState = state.veltenixResults.get(index) instanceof Content;
		return VeltenixState.copy$default(state, null, index, saveButtonState,
				null, false, null, false,
				false, false, retryButtonState, false, false, null, 61429);
	}
}
