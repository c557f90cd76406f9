package dorbetia

import androidx.lifecycle.SavedStateHandle
import app.params.readInputParams
import veltenix.app.feature.veltenix.screens.dorbetia.DorbeTiaInputParams

/** The analyze-photo screen's input, read back from ParamStore under the route's uuid. */
internal fun dorbeTiaParamsFrom(savedStateHandle: SavedStateHandle): DorbeTiaInputParams =
    readInputParams(savedStateHandle, DorbeTiaInputParams.CREATOR)
