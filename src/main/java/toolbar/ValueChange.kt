/*
 * Lets screens in this package use the top bar's icon type under the name ValueChange.
 */
package toolbar

typealias ValueChange = ui.ValueChange
