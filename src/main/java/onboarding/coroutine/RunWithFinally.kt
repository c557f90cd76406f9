package onboarding.coroutine

import java.util.concurrent.CancellationException
import u.awaitFirstDown
import u.waitForUpOrCancellation
import y0.AwaitPointerEventScope
import y0.PointerEventPass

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
