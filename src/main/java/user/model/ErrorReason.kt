package user.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Why an error was shown or sent; travels as a dialog payload, so it is Parcelable. */
@Parcelize
enum class ErrorReason : Parcelable {
    GENERAL_ERROR,
    NO_CONNECTION,
    NO_PEOPLE_DETECTED,
    MULTI_PEOPLE_DETECTED,
    CYTERIO_GENERATION_FAIL,
}
