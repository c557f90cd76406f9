package app.analytics

import user.model.ErrorReason
import user.model.ErrorTapInfo
import user.model.TapType

/** Reports a tap on an error dialog: its message, reason, the button tapped and the photo kind. */
interface ErrorAnalytics {
    fun trackErrorTap(message: String, errorReason: ErrorReason, tap: TapType, details: ErrorTapInfo?)
}

/** The name BaseAnalyticsTracker gives [ErrorAnalytics]. */
typealias ItemSource = ErrorAnalytics
