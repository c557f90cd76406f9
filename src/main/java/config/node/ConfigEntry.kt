package config.node

import android.os.Parcelable

/**
 * One node of a remote config value's tree: a value node (ConfigValue) or a container of nodes
 * (ListConfigNode, ParentConfigNode). The debug menu lists, edits and stores these.
 */
sealed interface ConfigEntry : Parcelable {
    val key: String
}

/**
 * A leaf node: the value read from remote config and the local override, if one is set.
 */
sealed interface ConfigValue : ConfigEntry {
    val remoteValue: Any
    val localValue: Any?

    /** Sets the local override; null clears it. */
    fun setLocalValue(value: Any?)
}
