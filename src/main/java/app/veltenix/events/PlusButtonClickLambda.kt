/*
 * Handles a tap on the plus button by logging it and then, if the state is Content, either
 * starting creation or showing a timed tooltip. When the button is READY, pro users start creation
 * at once. Other users go through the gated flow with a ConsumeContinuation payload and a
 * DismissLambda, and the DismissLambda also starts creation.
 */
package app.veltenix.events

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ScreenInfo
import user.model.ScreenName
import user.model.SubScreenSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import veltenix.ui.state.Content
import veltenix.ui.state.VeltenixButtonState
import tracking.DefaultTracker
import kotlin.time.Duration.Companion.seconds

class PlusButtonClickLambda internal constructor(
    private val vm: ReshootsViewModel
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        (vm.analytics.tracker as DefaultTracker).sessionEventSender.logEvent(
            AnalyticsEvent.SCREEN_PLUS_TAP,
            AnalyticsEventParams(screen = ScreenInfo(ScreenName.MAIN_SCREEN))
        )
        // Any state that is not Content ends here, after the tap has been logged.
        val content = vm.state.flow.value as? Content ?: return
        
        if (content.createVeltenixButtonState == VeltenixButtonState.READY) {
            if (content.isUserPro) {
                vm.startCreation()
                return
            }
            vm.runGated(
                SubScreenSource.PLUS_BUTTON_MAIN_SCREEN, 
                ConsumeContinuation,
                DismissLambda(vm)
            )
        } else if (!content.isTooltipShown) {
            // The isTooltipShown check keeps repeated taps from stacking timers: StateUpdater 0
            // shows the tooltip and StateUpdater 1 hides it five seconds later.
            vm.updateState(StateUpdater(0))
            delay(5.seconds)
            vm.updateState(StateUpdater(1))
        }
    }
}
