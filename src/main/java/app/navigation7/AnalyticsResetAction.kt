/*
 * Resets the data Firebase Analytics keeps for this app instance when the user logs out.
 */
package app.navigation7

import com.google.firebase.analytics.FirebaseAnalytics

suspend fun doOnUserLoggedOut(firebaseAnalytics: FirebaseAnalytics) {

    firebaseAnalytics.resetAnalyticsData()
}
