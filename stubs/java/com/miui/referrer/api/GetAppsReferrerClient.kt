// Stands in for Xiaomi's GetApps install-referrer client (com.miui.referrer:homereferrer, which the
// registry does not serve), which AppsFlyer asks for the install referrer when it starts. The
// client talks to the GetApps store app, which is not on this device: every connection ends in
// SERVICE_UNAVAILABLE, the client never becomes ready, and no referrer is ever given.
package com.miui.referrer.api

import android.content.Context

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails

class GetAppsReferrerClient private constructor() {

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("Service not connected")

    fun endConnection() {
    }

    class Builder {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder()
    }
}
