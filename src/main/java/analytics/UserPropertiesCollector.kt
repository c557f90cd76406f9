package analytics

/** The name the DI graph gives [app.analytics.UserParamsProvider]. */
typealias UserPropertiesCollector = app.analytics.UserParamsProvider
