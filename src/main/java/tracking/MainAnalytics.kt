package tracking

/** The name some callers give [metrics.MainAnalytics]. */
typealias MainAnalytics = metrics.MainAnalytics
