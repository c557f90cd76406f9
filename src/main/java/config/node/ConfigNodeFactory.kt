/*
 * Builds config entry trees from a remote source plus locally stored overrides, and turns a tree
 * back into JSON. readNode handles long, boolean and double sources directly and decodes anything
 * else as JSON for createNode. createNode recurses through objects and arrays, pairing each remote
 * element with the local one at the same key or index. toJson then emits each leaf's override when
 * one is set, else its remote value.
 */
package config.node

import app.remoteconfig.RemoteConfigRepository
import app.settings.LocalConfigProvider
import configsource.ConfigSource
import dispatchers.DispatchersProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.long

class ConfigNodeFactory(
    private val remoteProvider: RemoteConfigRepository,
    val localProvider: LocalConfigProvider,
    val dispatchers: DispatchersProvider,
    val json: Json
) {
    val configSource = configsource.RemoteConfigSource(remoteProvider)
    val localConfigStore: LocalConfigProvider get() = localProvider

    fun readNode(key: String, source: ConfigSource): ConfigEntry {
        return when {
            // Checks run long, then boolean, then double, so a source that passes several of them
            // becomes the first matching node type.
            source.isLong() -> LongConfigNode(
                key = key,
                remoteValue = source.toLong(),
                localValue = if (localProvider.preferences.contains(key)) localProvider.preferences.getLong(key, 0L) else null
            )
            source.isBoolean() -> BooleanConfigNode(
                key = key,
                remoteValue = source.toBoolean(),
                localValue = if (localProvider.preferences.contains(key)) localProvider.preferences.getBoolean(key, false) else null
            )
            source.isDouble() -> DoubleConfigNode(
                key = key,
                remoteValue = source.toDouble(),
                localValue = if (localProvider.preferences.contains(key)) localProvider.preferences.getFloat(key, 0f).toDouble() else null
            )
            else -> {
                // Anything else is read as JSON; content that does not parse stays a plain string node
                val remoteContent = source.asString()
                val localContent = localProvider.getString(key)
                try {
                    val remoteJson = json.decodeFromString(JsonElement.serializer(), remoteContent)

                    val localJson = localContent?.let {
                        json.decodeFromString(JsonElement.serializer(), localContent)
                    }

                    createNode(key, remoteJson, localJson)
                } catch (e: Exception) {
                    // Any throw here turns the whole key into one string node of raw texts:
                    // malformed JSON, a local shape unlike the remote one, or the error in
                    // createNode.
                    StringConfigNode(key, remoteContent, localProvider.getString(key))
                }
            }
        }
    }

    companion object {

        /**
         * The remote element picks the node type; the local element must have the same shape, or a
         * cast or error throws.
         */
        fun createNode(key: String, remote: JsonElement, local: JsonElement?): ConfigEntry {
            return when (remote) {
                is JsonPrimitive -> {
                    val remoteValue = parsePrimitive(remote)
                    val localValue = local?.let { parsePrimitive(local as JsonPrimitive) }

                    when {
                        // is Boolean? also matches null, so a missing override fits any type.
                        // Remote true with local null gives BooleanConfigNode(key, true, null),
                        // while remote 5 with local "x" reaches the error.
                        remoteValue is Boolean && (localValue is Boolean?) ->
                            BooleanConfigNode(key, remoteValue, localValue)
                        remoteValue is Long && (localValue is Long?) ->
                            LongConfigNode(key, remoteValue, localValue)
                        remoteValue is Double && (localValue is Double?) ->
                            DoubleConfigNode(key, remoteValue, localValue)
                        remoteValue is String && (localValue is String?) ->
                            StringConfigNode(key, remoteValue, localValue)
                        else -> error("Invalid/incompatible primitives: remote: $remoteValue, local: $localValue")
                    }

                }
                is JsonObject -> {
                    // Children follow the remote fields. A local field missing from the remote
                    // object is dropped, and a child with no local field gets no override.
                    val localObject = local as JsonObject?
                    ParentConfigNode(
                        key = key,
                        children = remote.mapTo(ArrayList<ConfigEntry>(remote.size)) { (childKey, childJson) ->
                            createNode(
                                key = childKey,
                                remote = childJson,
                                local = localObject?.get(childKey)
                            )
                        }
                    )
                }
                is JsonArray -> {
                    // get(i) throws when the local array is shorter than the remote one, and extra
                    // local items are ignored; item keys are the indices "0", "1" and so on.
                    val localArray = local as JsonArray?
                    ListConfigNode(
                        key = key,
                        items = remote.mapIndexedTo(ArrayList<ConfigEntry>(remote.size)) { i, item ->
                            createNode(
                                key = i.toString(),
                                remote = item,
                                local = localArray?.get(i)
                            )
                        }
                    )
                }
            }
        }

        // Tries boolean, then long, then double, and falls back to the raw content
        private fun parsePrimitive(json: JsonPrimitive): Any = when {
            (try { json.boolean; true } catch (e: IllegalStateException) { false }) -> json.boolean
            (try { json.long; true } catch (e: NumberFormatException) { false }) -> json.long
            (try { json.double; true } catch (e: NumberFormatException) { false }) -> json.double
            else -> json.content
        }

        /**
         * For remote {"a":1} and local {"a":2}, createNode gives LongConfigNode(a, 1, 2) and this
         * returns {"a":2}.
         */
        fun toJson(node: ConfigEntry): JsonElement {
            return when (node) {
                is BooleanConfigNode -> JsonPrimitive(node.localValue ?: node.remoteValue)
                is LongConfigNode -> JsonPrimitive(node.localValue ?: node.remoteValue)
                is DoubleConfigNode -> JsonPrimitive(node.localValue ?: node.remoteValue)
                is StringConfigNode -> JsonPrimitive(node.localValue ?: node.remoteValue)

                is ParentConfigNode -> JsonObject(
                    node.children.fold(emptyMap<String, JsonElement>()) { acc, child ->
                        acc + mapOf(child.key to toJson(child))
                    }
                )
                is ListConfigNode -> JsonArray(node.items.map { item ->
                    toJson(item)
                })
            }
        }
    }
}
