/*
 * Lets these screens use theme.ButtonColor from the app.ui.button package.
 */
package app.ui.button

typealias ButtonColor = theme.ButtonColor
