/*
 * One onboarding page: a title, the original and result drawable resources, and its subpages.
 */
package onboarding.model

import text.ProgressText
import androidx.annotation.DrawableRes

data class Page(
  val title: ProgressText,
  @param:DrawableRes val originalImageResId: Int,
  @param:DrawableRes val resultImageResId: Int,
  val subpages: List<Subpage>
)
