/*
 * Holds whether the app may post notifications, computed once at construction from the SDK level
 * and the POST_NOTIFICATIONS permission, next to the legal repository it was given.
 */
package app.legal

import android.content.pm.PackageManager
import app.ui.helpers3.UiHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import legal.LegalRepository
import veltenix.app.App

class LegalNotificationState(context: App, legalRepository: LegalRepository) {
    val legalRepository: LegalRepository = legalRepository

    // Below API 33 no runtime permission is needed to post notifications.
    val notificationsAllowed: MutableStateFlow<Boolean> =
        MutableStateFlow(
            !UiHelpers.isSdkAtLeast(33) ||
                true == (context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED),
        )
}
