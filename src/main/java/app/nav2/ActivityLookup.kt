package app.nav2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity that [context] is or wraps, or null (q_2.I's walk, for the screen effects). */
internal fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}
