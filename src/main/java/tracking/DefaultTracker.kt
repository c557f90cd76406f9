package tracking

/** The name some callers give [app.analytics.Analytics]. */
typealias DefaultTracker = app.analytics.Analytics
