package app.ui.pager

import android.content.Context
import onboarding.model.initialOnboardingState
import text.ProgressText

/** A button the subpage does not have. */
object NoText : ProgressText() {
    override fun resolve(context: Context): String = ""
}

/** False for [NoText], the missing button label. */
fun ProgressText.isNotBlank(): Boolean = this !== NoText

/** One onboarding page as the pager draws it. */
data class OnboardingPage(
    val title: ProgressText,
    val subpages: List<OnboardingSubpage>,
)

/**
 * One step of a page: its button labels (NoText where there is no such button) and its images, as
 * android.resource URIs ("" for none). The recommended photo is the one the slider moves over the
 * not-recommended one.
 */
data class OnboardingSubpage(
    val actionNextTextRes: ProgressText,
    val actionAllowTextRes: ProgressText,
    val actionDenyTextRes: ProgressText,
    val recommendedPhotoUrl: String,
    val notRecommendedPhotoUrl: String,
)

private fun drawableUri(resId: Int): String = "android.resource://veltenix.app/$resId"

/**
 * The pages of the fixed onboarding configuration, in the same shape as the view model's state
 * (the same pages and subpages, in the same order): each subpage's button moves on; a subpage
 * with the slider shows the page's front image over its background.
 */
fun generateOnboardingPages(): List<OnboardingPage> =
    initialOnboardingState.pages.map { page ->
        OnboardingPage(
            title = page.title,
            subpages = page.subpages.map { subpage ->
                OnboardingSubpage(
                    actionNextTextRes = subpage.buttonData.text,
                    actionAllowTextRes = NoText,
                    actionDenyTextRes = NoText,
                    recommendedPhotoUrl = if (subpage.showSlider) drawableUri(page.originalImageResId) else "",
                    notRecommendedPhotoUrl = drawableUri(page.resultImageResId),
                )
            },
        )
    }
