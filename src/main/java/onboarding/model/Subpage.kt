/*
 * A step within a page: slider visibility flags and the button it shows.
 */
package onboarding.model

data class Subpage(
  val showSlider: Boolean,
  val isSliderButtonVisible: Boolean,
  val buttonData: ButtonData
)
