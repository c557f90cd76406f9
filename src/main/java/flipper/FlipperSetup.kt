package flipper

/**
 * The graph's Flipper start-up as the app ships it: the graph resolves the plugins and prefs it
 * would hand to the desktop tool and passes none of them, so it starts nothing.
 */
class FlipperSetup
