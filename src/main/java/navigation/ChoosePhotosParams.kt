package navigation

import androidx.lifecycle.SavedStateHandle
import app.params.readInputParams
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams

/**
 * The input params the choose-photos screen was opened with.
 */
fun choosePhotosParams(savedStateHandle: SavedStateHandle): ChoosePhotosInputParams =
    readInputParams(savedStateHandle, ChoosePhotosInputParams.CREATOR)
