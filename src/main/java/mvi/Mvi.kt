package mvi

/** A screen's state, held by its StateViewModel. */
interface AnalysisState

/** Something the user did on a screen, handed to the view model's handleEvent. */
interface UiAction

/** A one-off effect a view model sends to its screen (a toast, a dialog, a navigation). */
typealias ViewEffect = Any
