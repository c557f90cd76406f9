package app.analytics

/** Screen trackers name the screen their events come from; the same interface as ScreenAware. */
typealias ScreenAnalytics = analytics.ScreenAware

/** The name BaseAnalyticsTracker gives [ScreenAnalytics]. */
typealias AnalyticsConfig = analytics.ScreenAware
