/*
 * Feeds AppsFlyer's attribution callbacks into AnalyticsManager: conversion data and conversion
 * errors reach its streams, while app-open attribution and attribution failures are only logged.
 */
package app.analytics3

import app.logging.Logger2
import com.appsflyer.AppsFlyerConversionListener

/** Posts AppsFlyer's conversion data and errors to the manager's streams, and logs each callback. */
class ConversionListener(private val manager: AnalyticsManager) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
        // A null map is skipped rather than posted, so the stream only gets real data; the log
        // line still records the callback.
        if (map != null) manager.conversionData.post(map)
        Logger2.log("onConversionDataSuccess, data = $map")
    }

    override fun onConversionDataFail(error: String?) {
        if (error != null) manager.conversionDataErrors.post(error)
        Logger2.log("onConversionDataFail, error = $error")
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String>?) {
        Logger2.log("onAppOpenAttribution, data = $map")
    }

    override fun onAttributionFailure(error: String?) {
        Logger2.log("onAttributionFailure, error = $error")
    }
}
