package app.cyterio

import app.core.models.Veltenix
import app.nav.SwitchFunction1

class CyterioPhotoLambda(private val viewModel: VeltenixViewModel) : suspend (Veltenix) -> Unit {
    override suspend fun invoke(veltenix: Veltenix) {
        // Store the chosen veltenix in state before the rate prompt is considered.
        viewModel.updateState(SwitchFunction1(veltenix, 26))
        viewModel.maybeShowRateApp()
    }
}
