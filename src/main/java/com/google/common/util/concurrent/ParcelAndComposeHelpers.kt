package com.google.common.util.concurrent

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import route.Direction

/** Helpers named by the app's callers: the app's version, and a finished route as a Direction. */
object ParcelAndComposeHelpers {
    /** The version code of the app's package. */
    @JvmStatic
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
    }

    /** The version name of the app's package, or "" when it has none. */
    @JvmStatic
    fun getVersionName(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    /** The navigation target for a route whose arguments are already filled in. */
    @JvmStatic
    fun toDirection(route: String): Direction = Direction(route)
}
