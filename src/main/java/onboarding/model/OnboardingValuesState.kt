package onboarding.model

import mvi.AnalysisState

/**
 * Immutable snapshot; derive an updated state with copy().
 */
internal data class OnboardingValuesState(
  val pages: List<Page>,
  val currentPageIndex: Int,
  val currentSubpageIndex: Int,
  val isSliderTooltipVisible: Boolean,
  val shouldAnimateSlider: Boolean,
  val wasSliderTooltipShown: Boolean
): AnalysisState
