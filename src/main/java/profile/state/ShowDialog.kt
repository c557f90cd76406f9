/*
 * Effect describing a dialog to show, with its title, message, confirm text and a parcelable
 * payload.
 */
package profile.state

import android.os.Parcelable
import text.TextResource

/**
 * Because this constructor is private, outside code creates instances through the secondary
 * constructor, which fills in dialogId.
 */
data class ShowDialog private constructor(
    val dialogId: String,
    val title: TextResource,
    val message: TextResource,
    val confirmButtonText: TextResource,
    val parcelablePayload: Parcelable,
) : ProfileEffect {
    // Every dialog shown from this screen reports a profile creation error.
    constructor(
        title: TextResource,
        message: TextResource,
        confirmButtonText: TextResource,
        parcelablePayload: Parcelable,
    ) : this("CreateProfileError", title, message, confirmButtonText, parcelablePayload)
}
