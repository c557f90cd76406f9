/*
 * Analysis state holding a photo URI, progress text and a processing flag.
 */
package navigation3

import android.net.Uri
import mvi.AnalysisState
import text.ProgressText

data class DorbeTiaState(val photoUri: Uri, val progressText: ProgressText, val isProcessing: Boolean) : AnalysisState
