package app.onboarding

import app.params.DialogNavigator
import text.ProgressText
import text.TextResource

/**
 * What the get-started screen's effects are sent to: the screen's dialog navigator
 * (NavigatorDialogRouter, which also holds the navigators LoginEffectHandler uses).
 */
interface ListItemStyle : DialogNavigator {

  /** Shows the app's dialog with a message and two buttons; its answer comes back tagged with [id]. */
  fun sendEvent(
    id: String,
    title: TextResource,
    msg: ProgressText?,
    positiveBtnText: ProgressText?,
    negativeBtnText: ProgressText?,
  ) = showDialog(id, title, msg, positiveBtnText, negativeBtnText, null, null)
}
