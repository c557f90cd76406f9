package config

/** The app's config values by key: one interface, app.config.ConfigProvider. */
typealias ConfigProvider = app.config.ConfigProvider
