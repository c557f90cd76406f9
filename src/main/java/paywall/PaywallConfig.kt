/*
 * Parcelable paywall settings: a video URI, skip and trial flags, trial and main product ids, and
 * the full product id list. @Parcelize generates the parceling code.
 */
package paywall

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaywallConfig(
    val videoUri: Uri,
    val isSkippable: Boolean,
    val isTrialEnabled: Boolean,
    val trialProductId: String,
    val productId: String,
    val allProductIds: List<String>
) : Parcelable {

    /**
     * The hand-written toString lists every field in declaration order, but labels the output
     * Paywall01 instead of the class name.
     */
    override fun toString(): String =
        "Paywall01(videoUri=" + videoUri + ", isSkippable=" + isSkippable + ", isTrialEnabled=" + isTrialEnabled +
            ", trialProductId=" + trialProductId + ", productId=" + productId + ", allProductIds=" + allProductIds + ")"
}
