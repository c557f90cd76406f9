package analyticsevents

/** The name the DI graph gives [metrics.MainAnalytics]. */
typealias MainAnalytics = metrics.MainAnalytics
