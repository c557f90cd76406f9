/*
 * Holds a map that construction never fills, while the constructor collects the navigation graph's
 * node values through AppHelpers; the engine type is accepted but not read.
 */
package app.nav3

import app.navigation3.DefaultFlag
import app.navigation3.EngineType
import app.support.AppHelpers

class NavGraphRegistry(engineType: EngineType, navGraph: DefaultFlag) {
    val map: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    init {
        // The cast throws ClassCastException when collectNodeValues returns anything that is not
        // an Iterable.
        val nodes = AppHelpers.collectNodeValues(navGraph) as Iterable<*>
        // The filter keeps no node, so this list is never filled
        val matching = ArrayList<Any?>()
        for (node in nodes) {
        }
        LinkedHashMap<Any?, Any?>()
        val iterator = matching.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            throw ClassCastException()
        }
    }
}
