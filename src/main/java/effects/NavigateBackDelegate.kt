package effects

import editstate.NavigateBack

/** Builds the edit screen's NavigateBack effect when the view model emits it. */
class NavigateBackDelegate : () -> Any {
    override fun invoke(): Any = NavigateBack
}
