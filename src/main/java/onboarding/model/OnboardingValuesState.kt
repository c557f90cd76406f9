/*
 * Onboarding screen state: the pages, the current page and subpage indexes, slider tooltip and
 * animation flags, and an optional snackbar.
 */
package onboarding.model

import app.ui.pager.ScreenSnackBar
import mvi.AnalysisState

data class OnboardingValuesState @JvmOverloads constructor(
  val pages: List<Page>,
  val currentPageIndex: Int,
  val currentSubpageIndex: Int,
  val isSliderTooltipVisible: Boolean,
  val shouldAnimateSlider: Boolean,
  val wasSliderTooltipShown: Boolean,
  val screenSnackBar: ScreenSnackBar? = null
): AnalysisState
