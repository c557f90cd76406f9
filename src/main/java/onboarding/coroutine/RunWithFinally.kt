package onboarding.coroutine

import java.util.concurrent.CancellationException
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Runs runBlock on press and finallyBlock once the pointer is released or the gesture is cancelled.
suspend inline fun AwaitPointerEventScope.RunWithFinally(
    crossinline runBlock: () -> Unit,
    crossinline finallyBlock: () -> Unit
) {
  try {
    // A press already consumed elsewhere still starts the gesture.
    awaitFirstDown(requireUnconsumed = false)
    runBlock()
    waitForUpOrCancellation(PointerEventPass.Main)
    finallyBlock()
  } catch (e: CancellationException) {
    finallyBlock()
    throw e
  }
}
