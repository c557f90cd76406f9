/*
 * Parcelable dialog outcome: the dialog's id, whether it was confirmed, and optional extra data.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogResult(
    val dialogId: String,
    val isConfirmation: Boolean,
    val parcelablePayload: Parcelable?,
) : Parcelable
