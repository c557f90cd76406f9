/*
 * Sets the Crashlytics user id to each non-null value passed in; null is skipped.
 */
package app.di

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

class CrashlyticsUserIdSetter {

  suspend operator fun invoke(userId: String?) {
    userId ?: return
    Firebase.crashlytics.setUserId(userId)
  }
}
