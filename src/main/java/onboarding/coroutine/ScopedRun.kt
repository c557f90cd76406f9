package onboarding.coroutine

import u.awaitEachGesture
import y0.PointerInputScope

/**
 * Loops for each gesture, running both blocks once per press.
 */
suspend fun ScopedRun(
  scope: PointerInputScope,
  runBlock: () -> Unit,
  finallyBlock: () -> Unit
) = scope.awaitEachGesture { RunWithFinally(runBlock, finallyBlock) }
