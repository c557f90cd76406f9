package contract

import mvi.AnalysisState

/** The consent screen's state: accept is possible only with the check box on. */
data class ConsentState(val isConsentCheckBoxEnabled: Boolean) : AnalysisState
