package debugmenu

import app.navigation6.Screen

/**
 * A screen of the debug menu's nav graph (DebugMenuRegistry): the main screen, the config list
 * and the config editor. T is the type of the screen's arguments.
 */
interface DebugMenuDestination<T> : Screen<T>
