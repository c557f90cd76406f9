package actionhandler

import androidx.lifecycle.viewModelScope
import app.core.models.Legal
import app.state.StateViewModel
import kotlinx.coroutines.launch
import legal.LegalRepository
import mvi.UiAction
import state.ContentState
import state.LoadingState
import state.UiState

/** The legal updates screen's view model (graph id 14): the updated legals and their acceptance. */
class ActionsHandler(
    private val legalRepository: LegalRepository,
) : StateViewModel<UiState>(LoadingState) {

    /** The legals as last read: terms, privacy, embeddings. */
    private var legals: List<Legal> = emptyList()

    init {
        viewModelScope.launch {
            legalRepository.combineLegals().collect { list ->
                legals = list
                updateState { ContentState(busy = false, showPrimary = !list[0].isGiven, showSecondary = !list[1].isGiven) }
            }
        }
    }

    /** The screen's accept button: every legal not yet given is accepted. */
    data object Accept : UiAction

    override fun handleEvent(event: UiAction) {
        if (event == Accept) {
            updateState { (this as? ContentState)?.copy(busy = true) ?: this }
            legalRepository.acceptLegals(legals.filter { !it.isGiven }.map { it.copy(isGiven = true) })
        }
    }
}
