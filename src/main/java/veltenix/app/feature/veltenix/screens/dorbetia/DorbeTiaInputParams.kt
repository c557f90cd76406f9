package veltenix.app.feature.veltenix.screens.dorbetia

import android.net.Uri
import app.params.InputParams
import kotlinx.parcelize.Parcelize

/**
 * The analyze-photo screen's input, stored in ParamStore: the picked photo, and whether a single
 * face goes through the paywall (the onboarding flow) or straight on to its detail.
 */
@Parcelize
data class DorbeTiaInputParams(
    val paywallEnabled: Boolean,
    val photoUri: Uri,
) : InputParams
