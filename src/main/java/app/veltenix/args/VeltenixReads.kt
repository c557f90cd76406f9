package app.veltenix.args

import android.util.Size
import app.core.models.Content
import app.core.models.Veltenix
import app.core.models.VeltenixState

/** The photo the generation started from, as the results screen names it. */
val Veltenix.originalPhotoUrl: String get() = badPhotoUrl

/** The size of the original photo; the results share its aspect ratio. */
val Veltenix.size: Size get() = badPhotoSize

/** The profile whose photos the generation used. */
val Veltenix.userPhotoId: String get() = profileId

/** Whether the generation is finished, so the results screen's menu (save all, share, delete) is on. */
fun Veltenix.isPersonalized(): Boolean = status != VeltenixState.PROCESSING

/** Whether any result is a ready photo, so "save all" has something to save. */
fun Veltenix.isPremium(): Boolean = results.any { it is Content }
