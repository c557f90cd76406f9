package choosephotos

import mvi.UiAction

/** Something the user did on the choose photos screen. */
interface ChoosePhotosAction : UiAction
