/*
 * Acts as a one-argument function chosen by kind and as an OkHttp Callback that resumes the
 * continuation held in secondary. Kind 0 cancels a RealCall while an AtomicBoolean is still set.
 * Kinds 1 and 2 reduce an AnalysisState into a new Content with an edited reshoot list and a
 * recomputed load state. Any other kind cancels the Call in primary. Non-Content states are
 * returned unchanged.
 */
package app.network

import app.core.models.Veltenix
import veltenix.ui.state.Content
import veltenix.ui.state.UiVeltenix
import app.veltenix.events.ReshootsViewModel
import mvi.AnalysisState
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Function and OkHttp callback whose behaviour is selected by [kind]:
 * cancelling calls, or removing / upserting reshoots in the list state.
 */
class RequestCallback : Function1<Any?, Any?>, Callback {
    val kind: Int
    val primary: Any?
    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    override fun onResponse(call: Call, response: Response) {
        val cont = secondary as CancellableContinuation<Response>
        // If the continuation was already cancelled, the handler closes the response so its
        // connection is released.
        cont.resume(response) { response.close() }
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val cancelledFlag = primary as AtomicBoolean
                // This is the same check as the cancellation handler in HttpFetcher.execute: the
                // call is cancelled only while the flag is set and the call isn't already
                // cancelled.
                if (cancelledFlag.get()) {
                    val call = secondary as RealCall
                    if (!call.isCanceled()) {
                        call.cancel()
                    }
                }
                return Unit
            }
            1 -> {
                val state = value as AnalysisState
                if (state !is Content) return state
                // Every entry whose id matches secondary is dropped, duplicates included, and the
                // rest keep their order. Example: ids [a, b, a] with target a leave [b].
                val originalList = state.uiReshoots
                val kept = ArrayList<UiVeltenix>()
                for (uiVeltenix in originalList) {
                    val targetId = secondary as String
                    if (uiVeltenix.veltenix.id != targetId) {
                        kept.add(uiVeltenix)
                    }
                }
                val models = ArrayList<Veltenix>(kept.size)
                for (uiVeltenix in kept) {
                    models.add(uiVeltenix.veltenix)
                }
                // Kind 1 takes the view model from primary, while kind 2 takes it from secondary.
                return state.copy(kept, ReshootsViewModel.computeLoadState(primary as ReshootsViewModel, models))
            }
            2 -> {
                val state = value as AnalysisState
                if (state !is Content) return state
                val veltenix = primary as Veltenix
                val originalList = state.uiReshoots
                // Only the first match counts; -1 means no entry has this id.
                var existingIndex = -1
                var index = 0
                for (uiVeltenix in originalList) {
                    if (uiVeltenix.veltenix.id == veltenix.id) {
                        existingIndex = index
                        break
                    }
                    index++
                }
                // A new veltenix goes to the front; an existing one is replaced in place.
                val updated: List<UiVeltenix>
                if (existingIndex == -1) {
                    // Example: [b, c] plus a new d gives [d, b, c]. Updating c instead gives [b,
                    // c'], where c' has a fresh timestamp.
                    updated = listOf(UiVeltenix(veltenix, System.currentTimeMillis())) + originalList
                } else {
                    val replaced = ArrayList<UiVeltenix>(originalList.size)
                    var position = 0
                    for (uiVeltenix in originalList) {
                        if (position == existingIndex) {
                            replaced.add(UiVeltenix(veltenix, System.currentTimeMillis()))
                        } else {
                            replaced.add(uiVeltenix)
                        }
                        position++
                    }
                    updated = replaced
                }
                // The load state is recomputed from the updated models, so it reflects the
                // insertion or replacement.
                val models = ArrayList<Veltenix>(updated.size)
                for (uiVeltenix in updated) {
                    models.add(uiVeltenix.veltenix)
                }
                return state.copy(updated, ReshootsViewModel.computeLoadState(secondary as ReshootsViewModel, models))
            }
            else -> {
                val call = primary as Call
                try {
                    // Anything thrown by cancel is swallowed, so this branch always returns Unit.
                    call.cancel()
                } catch (t: Throwable) {
                }
                return Unit
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Failures of cancelled calls return without resuming the continuation.
        if (call.isCanceled()) return
        val cont = secondary as CancellableContinuation<Response>
        cont.resumeWith(Result.failure(e))
    }
}
