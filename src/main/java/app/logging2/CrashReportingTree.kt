/*
 * Sends every log call it receives to Crashlytics as one text line made from tag and message,
 * adding the throwable's string form when one is given.
 */
package app.logging2

import app.filter.BaseRangeFilter
import app.feature.util.FilterPredicate
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReportingTree(minPriority: Int, predicate: FilterPredicate) : BaseRangeFilter(minPriority, predicate) {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // The throwable only becomes text through its toString, so no stack trace is sent. A null
        // tag prints as "null".
        if (throwable != null) {
            val msg = "$tag: $message $throwable"
            crashlytics.log(msg)
        } else {
            val msg2 = "$tag: $message"
            crashlytics.log(msg2)
        }
    }
}
