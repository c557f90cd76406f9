package tracking

/** The name some callers give [app.analytics.ChoosePhotosEventHelper]. */
typealias ChoosePhotosEventHelper = app.analytics.ChoosePhotosEventHelper
