package editstate

import config.node.ConfigEntry
import config.node.ConfigNodeFactory
import config.node.ConfigValue
import config.node.ListConfigNode
import config.node.ParentConfigNode
import kotlinx.coroutines.flow.first

/**
 * Reads the node at nodePath for the edit screen: the top-level node of nodePath's first key (with
 * its local override), then each further key down its children (by key) or items (by index).
 */
suspend fun loadEditState(repository: ConfigNodeFactory, nodePath: List<String>): EditState {
    val key = nodePath.first()
    val source = repository.configSource.values.first()[key]
        ?: throw IllegalArgumentException("No remote config value for key $key")
    val entry = repository.readNode(key, source)
    var node: ConfigEntry = entry
    for (childKey in nodePath.drop(1)) {
        node = when (val parent = node) {
            is ParentConfigNode -> parent.children.first { it.key == childKey }
            is ListConfigNode -> parent.items[childKey.toInt()]
            else -> throw IllegalArgumentException("No node $childKey under ${parent.key}")
        }
    }
    return EditState(
        title = nodePath.joinToString("."),
        description = (node as? ConfigValue)?.let { "Remote value: ${it.remoteValue}" },
        entry = entry,
        configValue = node,
    )
}
