package app.cyterio

import app.core.models.Veltenix
import app.core.models.Content
import app.veltenix.args.isPersonalized
import app.veltenix.args.isPremium
import app.veltenix.state.SaveButtonState

class CyterioPhotoLambda(private val viewModel: VeltenixViewModel) : suspend (Veltenix) -> Unit {
    override suspend fun invoke(veltenix: Veltenix) {
        // Store the chosen veltenix in state before the rate prompt is considered.
        // The save button and the share item follow the selected result (a save in progress is
        // kept); the menu follows the veltenix, as when the screen opened.
        viewModel.updateState {
            val selectedIsContent = veltenix.results[it.selectedResultIndex] is Content
            it.copy(
                veltenixResults = veltenix.results,
                saveButtonState = if (it.saveButtonState == SaveButtonState.IN_PROGRESS) SaveButtonState.IN_PROGRESS else if (selectedIsContent) SaveButtonState.READY_TO_SAVE else SaveButtonState.DISABLED,
                isMenuButtonEnabled = veltenix.isPersonalized(),
                isSaveAllMenuItemEnabled = veltenix.isPremium(),
                isShareMenuItemEnabled = selectedIsContent,
                // A generation that fails while the screen is open offers "Try again", unless a
                // retry has already moved the phase on.
                phase = if (it.phase == VeltenixPhase()) phaseOf(veltenix) else it.phase,
            )
        }
        viewModel.maybeShowRateApp()
    }
}
