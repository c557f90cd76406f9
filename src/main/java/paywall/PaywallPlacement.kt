package paywall

/**
 * The places that open a paywall, each with the remote config key of its paywall and whether the
 * user may skip it there.
 */
enum class PaywallPlacement(private val key: String, private val skippable: Boolean) {
    ProfileList("paywall_profile_list", true),
    BadPhotoFix("paywall_bad_photo_fix", false),
    Reshoots("paywall_reshoots", false),
    CreateProfile("paywall_create_profile", true);

    fun key(): String = key

    fun isSkippable(): Boolean = skippable
}
