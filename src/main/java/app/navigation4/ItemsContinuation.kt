package app.navigation4

import app.navigation3.DefaultFlag

/**
 * The root nav graph a nav host was built with.
 */
typealias ItemsContinuation = DefaultFlag
