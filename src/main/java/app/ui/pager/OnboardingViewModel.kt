/*
 * Holds the onboarding screen state and turns each OnboardingAction into a state update through
 * updateState or a one-off effect through emitEffect, logging analytics along the way. Page index
 * 0 and page index 1 each map to their own ScreenName, and every higher index maps to the perfect
 * group photos screen. The view model starts from initialOnboardingState and logs the first screen
 * as opened when it is constructed.
 */
package app.ui.pager

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.consent.ConsentAnalytics
import app.state.StateViewModel
import kotlinx.coroutines.delay
import mvi.UiAction
import kotlinx.coroutines.launch
import onboarding.model.OnboardingAction
import onboarding.model.OnboardingValuesState
import onboarding.model.initialOnboardingState
import user.model.ScreenName

class OnboardingViewModel(analytics: Analytics) :
    StateViewModel<OnboardingValuesState>(
        initialOnboardingState,
    ) {

    /**
     * All analytics calls go through this ConsentAnalytics wrapper. The constructor parameter of
     * the same name shadows it inside init, which is why init uses the this qualifier.
     */
    private val analytics = ConsentAnalytics(analytics)

    init {
        this.analytics.logScreenOpen(ScreenName.ONBOARDING_BLINK_FREE_PHOTOS_SCREEN)
    }

    /**
     * Generic UI actions are cast to OnboardingAction, so any other UiAction type throws
     * ClassCastException.
     */
    override fun handleEvent(event: UiAction) = onActionTriggered(event as OnboardingAction)

    fun onActionTriggered(action: OnboardingAction) {
        when (action) {
            OnboardingAction.Back -> {

                // Back leaves the state unchanged; it only logs a back tap for the current page
                // and emits PermissionContinuation, which the screen hands to its navigator.
                val pageIndex = state.value.currentPageIndex
                val screenName = when (pageIndex) {
                    0 -> ScreenName.ONBOARDING_BLINK_FREE_PHOTOS_SCREEN
                    1 -> ScreenName.ONBOARDING_BEST_FACIAL_EXPRESSIONS_SCREEN
                    else -> ScreenName.ONBOARDING_PERFECT_GROUP_PHOTOS_SCREEN
                }
                analytics.screenBackTap(screenName)

                emitEffect { OnboardingContinuationEvent.PermissionContinuation }
            }

            // Close only replaces the snackbar with a fresh ScreenSnackBar; the page and subpage
            // indices stay as they are.
            OnboardingAction.Close -> updateState { copy(screenSnackBar = ScreenSnackBar()) }

            OnboardingAction.Next -> {
                // With three pages, being on page 2 at its last subpage makes both flags true and
                // ends the flow with ChoosePhotoContinuation. Being on page 0 at its last subpage
                // advances to page 1 instead.
                val isLastPage = state.value.pages.lastIndex == state.value.currentPageIndex
                val isLastSubpage =
                    state.value.pages[state.value.currentPageIndex].subpages.lastIndex == state.value.currentSubpageIndex
                val pageIndex = state.value.currentPageIndex
                val screenName = when (pageIndex) {
                    0 -> ScreenName.ONBOARDING_BLINK_FREE_PHOTOS_SCREEN
                    1 -> ScreenName.ONBOARDING_BEST_FACIAL_EXPRESSIONS_SCREEN
                    else -> ScreenName.ONBOARDING_PERFECT_GROUP_PHOTOS_SCREEN
                }

                if (isLastPage && isLastSubpage) {
                    analytics.logScreenContinue(screenName)
                    emitEffect { OnboardingContinuationEvent.ChoosePhotoContinuation }
                } else {
                    // Moving to the next page logs a continue for the page being left and an open
                    // for the page entered, resets the subpage to 0 and turns off both the slider
                    // animation and the tooltip.
                    if (isLastSubpage) { // switch to next page
                        updateState {
                            analytics.logScreenContinue(screenName)

                            val pageIndex = this.currentPageIndex + 1
                            val screenName = when (pageIndex) {
                                0 -> ScreenName.ONBOARDING_BLINK_FREE_PHOTOS_SCREEN
                                1 -> ScreenName.ONBOARDING_BEST_FACIAL_EXPRESSIONS_SCREEN
                                else -> ScreenName.ONBOARDING_PERFECT_GROUP_PHOTOS_SCREEN
                            }
                            analytics.logScreenOpen(screenName)
                            copy(
                                currentPageIndex = this.currentPageIndex + 1,
                                currentSubpageIndex = 0,
                                isSliderTooltipVisible = false,
                                shouldAnimateSlider = false,
                            )

                        }
                    } else { // switch to next subpage
                        // Within a page, the slider animates only when arriving at subpage 1.
                        // Going from 0 to 1 sets shouldAnimateSlider to true, and going from 1 to
                        // 2 sets it to false.
                        updateState {
                            analytics.screenFixTap(screenName)
                            val newSubPageIndex = currentSubpageIndex + 1
                            copy(
                                currentSubpageIndex = newSubPageIndex,
                                isSliderTooltipVisible = false,
                                shouldAnimateSlider = newSubPageIndex == 1
                            )
                        }
                    }
                }
            }

            OnboardingAction.Done -> {
                // Done waits 500 ms in viewModelScope, then stops the slider and shows the
                // tooltip. Repeated taps each schedule the same update, and a pending update is
                // cancelled if the view model is cleared first.
                viewModelScope.launch {
                    delay(500)
                    updateState {
                        copy(
                            shouldAnimateSlider = false,
                            isSliderTooltipVisible = true
                        )
                    }
                }
            }
        }
    }
}
