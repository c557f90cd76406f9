package app.nav2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Opens the app's page in the store (com.google.common.util.concurrent.q_2's R, which stays out
 * of the build with the rest of that merged class): the store app first, then the web page.
 */
object StoreOpener {
    @JvmStatic
    fun R(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
            } catch (e2: ActivityNotFoundException) {
                Log.e("StoreOpener", "Cannot open play market", e2)
            }
        }
    }
}
