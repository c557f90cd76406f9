package state

import mvi.AnalysisState

/** A screen that loads its content first: loading, then its content. */
sealed interface UiState : AnalysisState

/** The content is loading. */
data object LoadingState : UiState

/**
 * The legal updates to accept: [showPrimary] the terms, [showSecondary] the privacy policy;
 * [busy] while an acceptance is being saved.
 */
data class ContentState(
    val busy: Boolean,
    val showPrimary: Boolean,
    val showSecondary: Boolean,
) : UiState
