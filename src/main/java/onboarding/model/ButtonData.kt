package onboarding.model

import Xa.TextResource

/**
 * By default the style is primary and there is no icon (null).
 */
internal data class ButtonData (
  val text: TextResource,
  val style: ButtonStyle = ButtonStyle.PRIMARY,
  val icon: Int? = null
)
