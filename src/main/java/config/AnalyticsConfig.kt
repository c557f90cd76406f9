package config

/** Amplitude's configuration (server URL, zone, batch mode). */
typealias AnalyticsConfig = com.amplitude.core.Configuration
