package destinations

import app.navigation.DestinationScope
import app.navigation3.NavDestination

/**
 * The scope the nav host gives each destination's Content. [kind] tells how the destination is
 * shown (3: a plain screen).
 */
abstract class DestinationScopeBase(val kind: Int) : DestinationScope<Any?> {
    abstract override val destination: NavDestination
}
