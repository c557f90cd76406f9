package values

/** The edit-config screen's value change: one class, editstate.ValueChangedAction. */
typealias ValueChangedAction = editstate.ValueChangedAction
