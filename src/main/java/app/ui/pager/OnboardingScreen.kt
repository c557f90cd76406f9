/*
 * Renders an onboarding pager from OnboardingViewModel state and sends user input back to it as
 * OnboardingAction values. OnboardingHost gets the view model, collects its state with lifecycle
 * awareness and composes two siblings. OnboardingContent draws nothing; it forwards one-off
 * continuation effects to the navigator and back presses to the view model. OnboardingLayout maps
 * the current page and subpage to background images, button labels, click handlers and a looping
 * slider animation.
 */
package app.ui.pager

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.activity.compose.BackHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import onboarding.model.OnboardingAction
import onboarding.model.OnboardingValuesState
import androidx.compose.material3.Scaffold
import kotlin.time.Duration.Companion.milliseconds

val OnboardingDefaultSize = 48.dp

@Composable
fun OnboardingHost(
    navigator: PagerNavigator,
) {
    val viewModel: OnboardingViewModel = hiltViewModel()
    val onAction = rememberViewModelAction(viewModel)
    val state by viewModel.state.collectAsStateWithLifecycle()

    // OnboardingContent emits no UI, so composing it before the layout only attaches the effect
    // collector and the back handler.
    OnboardingContent(viewModel, navigator)
    OnboardingLayout(state, onAction)
}

@Composable
fun OnboardingContent(
    viewModel: OnboardingViewModel,
    consumeContinuation: PagerNavigator,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Effects are only delivered while the lifecycle is at least STARTED
    LaunchedEffect(Unit) {
        // Keyed on Unit, the collector is launched once each time this composable enters
        // composition. Each continuation event is passed unchanged to the navigator, which is
        // invoked as a function.
        viewModel.effects.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
            when (it) {
                is OnboardingContinuationEvent.ChoosePhotoContinuation -> consumeContinuation(
                    it
                )

                is OnboardingContinuationEvent.PermissionContinuation -> consumeContinuation(
                    it
                )
            }
        }
    }

    // A system back press becomes OnboardingAction.Back. The view model then logs the tap and
    // emits a PermissionContinuation effect rather than popping the screen itself.
    BackHandler {
        viewModel.onActionTriggered(OnboardingAction.Back)
    }
}

@Composable
fun OnboardingLayout(
    state: OnboardingValuesState,
    actionListener: (OnboardingAction) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The page list is generated once for this scaffold content, so the page and subpage
        // indices in the state must stay within its bounds, or the lookups below throw.
        val pages = remember { generateOnboardingPages() }
        val currentPageIndex = state.currentPageIndex
        val currentSubpage = pages[currentPageIndex].subpages[state.currentSubpageIndex]
        val animatedSubpageTransitionProgress = remember { Animatable(0f) }

        // On the last page the primary label is the allow text, elsewhere the next text. A blank
        // string becomes null, and the deny text used as the secondary label is treated the same
        // way.
        val primaryActionText = if (currentPageIndex == pages.lastIndex) {
            currentSubpage.actionAllowTextRes
        } else {
            currentSubpage.actionNextTextRes
        }.takeIf { it.isNotBlank() }

        val secondaryActionText = currentSubpage.actionDenyTextRes.takeIf { it.isNotBlank() }

        // The handler depends on whether the subpage has allow text, not on page position.
        // Non-blank allow text sends Done, and any other subpage sends Next, so a non-last page
        // with allow text shows the next label but sends Done.
        val primaryAction: () -> Unit = remember(actionListener, currentSubpage) {
            if (currentSubpage.actionAllowTextRes.isNotBlank()) {
                { actionListener(OnboardingAction.Done) }
            } else {
                { actionListener(OnboardingAction.Next) }
            }
        }

        // The secondary button always sends Done, the same action a primary button with allow text
        // sends.
        val secondaryAction: () -> Unit = remember(actionListener, currentSubpage) {
            { actionListener(OnboardingAction.Done) }
        }

        val onboardingLayoutAction: (OnboardingLayoutAction) -> Unit =
            remember(actionListener, primaryAction, secondaryAction) {
                { action ->
                    when (action) {
                        is OnboardingLayoutAction.OnCloseClicked -> actionListener(
                            OnboardingAction.Close
                        )

                        is OnboardingLayoutAction.OnPrimaryClicked -> primaryAction()

                        is OnboardingLayoutAction.OnSecondaryClicked -> secondaryAction()
                    }
                }
            }

        Box(modifier = Modifier.fillMaxSize()) {
            BackgroundLayout(
                recommendedImageUrl = currentSubpage.recommendedPhotoUrl,
                notRecommendedImageUrl = currentSubpage.notRecommendedPhotoUrl
            )

            // The slider animates only when the subpage has a recommended photo and the state asks
            // for it.
            val shouldAnimateSlider = if (currentSubpage.recommendedPhotoUrl.isNotBlank()) {
                state.shouldAnimateSlider
            } else {
                false
            }
            // Kept across recompositions so either branch below can cancel the loop started
            // earlier; the loop runs in the effect's scope, so it also stops when the effect leaves.
            var autoRunForward by remember { mutableStateOf<Job?>(null) }

            if (shouldAnimateSlider) {
                // The Animatable is remembered and stays the same instance, so this effect starts
                // once each time the branch enters composition rather than on every state change.
                LaunchedEffect(animatedSubpageTransitionProgress) {
                    autoRunForward?.cancel()
                    // The loop snaps to 0 and waits 1000 ms. It then repeats a 500 ms rise to 1, a
                    // 3000 ms hold and a 500 ms fall to 0, with no pause before the next rise, so
                    // after the first second each cycle lasts 4000 ms.
                    autoRunForward = launch {
                        animatedSubpageTransitionProgress.snapTo(0f)
                        delay(1_000.milliseconds)
                        while (isActive) {
                            animatedSubpageTransitionProgress.animateTo(1f, tween(500))
                            delay(3_000.milliseconds)
                            animatedSubpageTransitionProgress.animateTo(0f, tween(500))
                        }
                    }
                }
            } else if (currentSubpage.notRecommendedPhotoUrl.isNotBlank()) {
                // With no animation requested but a not-recommended photo present, any running
                // loop is cancelled and the progress is pinned at 1. If neither photo URL is set,
                // neither branch runs and the progress keeps its last value.
                DisposableEffect(animatedSubpageTransitionProgress) {
                    autoRunForward?.cancel()
                    autoRunForward = null
                    onDispose { }
                }

                LaunchedEffect(Unit) {
                    animatedSubpageTransitionProgress.snapTo(1f)
                }
            }

            // The foreground gets the same Animatable the loop drives, so it reads the live
            // progress instead of a snapshot, along with the nullable labels computed above.
            OnboardingForeground2(
                selectedPageIndex = state.currentPageIndex,
                isSliderTooltipVisible = state.isSliderTooltipVisible,
                currentSubpageIndex = state.currentSubpageIndex,
                subpagesCount = pages[state.currentPageIndex].subpages.size,
                pages = pages,
                animatedSubpageTransitionProgress = animatedSubpageTransitionProgress,
                primaryActionText = primaryActionText,
                secondaryActionText = secondaryActionText,
                onAction = onboardingLayoutAction
            )
        }
    }
}
