/*
 * For every gesture in the scope, runs runBlock on press and finallyBlock when the gesture ends.
 */
package onboarding.coroutine

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun ScopedRun(
  scope: PointerInputScope,
  runBlock: () -> Unit,
  finallyBlock: () -> Unit
) = scope.awaitEachGesture { RunWithFinally(runBlock, finallyBlock) }
