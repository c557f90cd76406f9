package tracking

import app.analytics.ErrorAnalytics
import user.model.ErrorReason
import user.model.TapType

/** Reports the tap on an error dialog's button, with the error's message and reason. */
fun ErrorAnalytics.reportTryAgain(tap: TapType, message: String, errorReason: ErrorReason) =
    trackErrorTap(message, errorReason, tap, null)
