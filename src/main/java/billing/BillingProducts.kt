package billing

/**
 * The app's Play product ids per build: the primary and secondary offers of the default paywall and
 * every product it lists. An id ends in its price ("pro_weekly_4.99"), which the paywall reads.
 */
object BillingProducts {
    val releasePrimaryIds = listOf("pro_yearly_29.99")
    val releaseSecondaryIds = listOf("pro_weekly_4.99")
    val releaseProductIds = listOf("pro_weekly_4.99", "pro_yearly_29.99")
    val debugPrimaryIds = releasePrimaryIds
    val debugSecondaryIds = releaseSecondaryIds
    val debugProductIds = releaseProductIds
}
