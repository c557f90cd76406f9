package common

import configstate.NavigateBack

/** Builds a one-off event when a view model sends it. Kind 19: the config list's NavigateBack. */
class EventLambda(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        19 -> NavigateBack
        else -> throw IllegalArgumentException("Unknown event kind $kind")
    }
}
