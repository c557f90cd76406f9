package configlist

import configstate.OpenConfig

/**
 * Builds a config list event when the view model sends it. Kind 0: OpenConfig for the node at
 * nodePath.
 */
class NavigationEventLambda(val kind: Int, val nodePath: List<String>) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> OpenConfig(nodePath)
        else -> throw IllegalArgumentException("Unknown event kind $kind")
    }
}
