package app.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mvi.AnalysisState
import mvi.UiAction
import mvi.ViewEffect

abstract class StateViewModel<S : AnalysisState> constructor(
  initialState: S,
) : ViewModel() {
  // Never assigned, so the state is not written to a saved-state handle.
  val stateHandle: SavedStateHandle? = null

  val stateKey: String = "${this.javaClass.name}_state_key"

  internal val stateFlow: MutableStateFlow<S> = MutableStateFlow(initialState)
  val state: StateFlow<S> = stateFlow.asStateFlow()

  private val effectChannel: Channel<ViewEffect> = Channel(Channel.BUFFERED)
  /**
   * Each effect reaches a single collector. Effects sent while nobody collects wait in the buffer.
   */
  val effects: Flow<ViewEffect> = effectChannel.receiveAsFlow()

  abstract fun handleEvent(event: UiAction)

  /**
   * The builder runs at once on the caller's thread. Only the send is deferred to viewModelScope,
   * so it is lost if the scope is already cancelled.
   */
  fun emitEffect(builder: () -> ViewEffect) {
    val effect = builder()
    viewModelScope.launch {
      effectChannel.send(effect)
    }
  }

  /** The same as emitEffect, for an effect that is already built. */
  fun emitEffect(effect: ViewEffect) = emitEffect { effect }

  fun updateState(reducer: S.(S) -> S) {
    // update can re-run the lambda under contention, so the reducer and the handle write may run
    // more than once and must tolerate that.
    stateFlow.update { current ->
      reducer(current, current).also {
        stateHandle?.set(stateKey, it)
      }
    }
  }

  /** The same as updateState, for a reducer written as a function object that returns the new state. */
  @Suppress("UNCHECKED_CAST")
  @JvmName("updateStateWith")
  fun <F : (S) -> Any?> updateState(reducer: F) = updateState { reducer(it) as S }

  /** The same as emitEffect. */
  fun sendEffect(builder: () -> ViewEffect) = emitEffect(builder)
}
