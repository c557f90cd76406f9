/*
 * Parcelable result telling the caller whether biometric consent was accepted.
 */
package app.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BiometricConsentAcceptanceResult(val isAccepted: Boolean) : Parcelable
