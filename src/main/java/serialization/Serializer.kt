package serialization

import kotlinx.serialization.KSerializer

/** A kotlinx serializer, under the name the app's Java model classes use. */
interface Serializer<T> : KSerializer<T>
