/*
 * Carries one TextResource as a SideEffect, compared by its text.
 */
package app.veltenix.state

import text.TextResource

data class ShowToast(val text: TextResource) : SideEffect
