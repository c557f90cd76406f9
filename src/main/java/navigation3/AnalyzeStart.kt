package navigation3

/** Leave the analyze-photo screen (dismissed, or the paywall was cancelled). */
data object AnalyzeStart : NavigationAction
