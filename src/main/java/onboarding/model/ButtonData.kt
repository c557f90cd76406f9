/*
 * An onboarding button: its text, a style that defaults to PRIMARY, and an optional icon.
 */
package onboarding.model

import text.TextResource

data class ButtonData @JvmOverloads constructor(
  val text: TextResource,
  val style: ButtonStyle = ButtonStyle.PRIMARY,
  val icon: Int? = null
)
