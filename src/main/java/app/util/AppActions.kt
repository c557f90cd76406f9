package app.util

import android.content.Context
import android.content.Intent
import android.os.Process

/** Opens url in the app that handles it (usually the browser). */
fun Context.openLink(url: String) = AppHelpers.openLink(this, url)

/**
 * Restarts the app: starts its launcher activity in a new task (configure may add to the intent),
 * then ends this process.
 */
fun restartApp(context: Context, configure: Intent.() -> Unit) {
    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
    val restartIntent = Intent.makeRestartActivityTask(launchIntent.component).apply(configure)
    context.startActivity(restartIntent)
    Process.killProcess(Process.myPid())
}
