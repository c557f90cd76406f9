// Stand-in for the app's backend (test only): the protobuf wire helpers its services use.
//
// The app's message classes carry only the accessors the app itself calls (setters on requests,
// getters on replies). The stand-in needs the other side, so it reads a request from its encoded
// bytes by field number and builds a reply by encoding its fields and parsing them with the reply
// class's own parser. Field numbers are the ones the message classes declare.
package backend

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import com.google.protobuf.WireFormat

/** A decoded message: each field number with its values in wire order. */
class Fields private constructor(private val values: Map<Int, List<Any>>) {

    fun has(number: Int): Boolean = values.containsKey(number)

    fun string(number: Int): String = (values[number]?.lastOrNull() as? ByteString)?.toStringUtf8() ?: ""

    fun strings(number: Int): List<String> = values[number].orEmpty().map { (it as ByteString).toStringUtf8() }

    fun long(number: Int): Long = values[number]?.lastOrNull() as? Long ?: 0L

    fun int(number: Int): Int = long(number).toInt()

    fun bool(number: Int): Boolean = long(number) != 0L

    fun float(number: Int): Float = (values[number]?.lastOrNull() as? Int)?.let { java.lang.Float.intBitsToFloat(it) } ?: 0f

    fun message(number: Int): Fields? = raw(number)?.let { parse(it) }

    /** The encoded bytes of a nested message field. */
    fun raw(number: Int): ByteString? = values[number]?.lastOrNull() as? ByteString

    fun messages(number: Int): List<Fields> = values[number].orEmpty().map { parse(it as ByteString) }

    companion object {
        fun of(message: MessageLite): Fields = parse(message.toByteString())

        fun parse(bytes: ByteString): Fields {
            val input: CodedInputStream = bytes.newCodedInput()
            val values = LinkedHashMap<Int, MutableList<Any>>()
            while (true) {
                val tag = input.readTag()
                if (tag == 0) break
                val value: Any = when (WireFormat.getTagWireType(tag)) {
                    WireFormat.WIRETYPE_VARINT -> input.readInt64()
                    WireFormat.WIRETYPE_FIXED64 -> input.readFixed64()
                    WireFormat.WIRETYPE_LENGTH_DELIMITED -> input.readBytes()
                    WireFormat.WIRETYPE_FIXED32 -> input.readFixed32()
                    else -> { input.skipField(tag); continue }
                }
                values.getOrPut(WireFormat.getTagFieldNumber(tag)) { ArrayList() }.add(value)
            }
            return Fields(values)
        }
    }
}

/** Writes the fields of one message; nested messages are written with [message]. */
class Encoder {
    private val out = ByteString.newOutput()
    private val coded = CodedOutputStream.newInstance(out)

    fun string(number: Int, value: String) = apply { if (value.isNotEmpty()) coded.writeString(number, value) }

    fun strings(number: Int, values: List<String>) = apply { values.forEach { coded.writeString(number, it) } }

    fun long(number: Int, value: Long) = apply { if (value != 0L) coded.writeInt64(number, value) }

    fun int(number: Int, value: Int) = apply { if (value != 0) coded.writeInt32(number, value) }

    fun bool(number: Int, value: Boolean) = apply { if (value) coded.writeBool(number, true) }

    fun float(number: Int, value: Float) = apply { if (value != 0f) coded.writeFloat(number, value) }

    fun message(number: Int, fill: Encoder.() -> Unit) = apply { coded.writeBytes(number, Encoder().apply(fill).bytes()) }

    /** A nested message written from bytes already encoded (a request's sub-message echoed back). */
    fun encoded(number: Int, bytes: ByteString?) = apply { if (bytes != null) coded.writeBytes(number, bytes) }

    /** A google.protobuf.Timestamp or Duration (seconds 1, nanos 2) from milliseconds. */
    fun time(number: Int, millis: Long) = message(number) {
        long(1, Math.floorDiv(millis, 1000L))
        int(2, Math.floorMod(millis, 1000L).toInt() * 1_000_000)
    }

    fun bytes(): ByteString {
        coded.flush()
        return out.toByteString()
    }
}

/** Builds a message of the reply's class from encoded fields, through the class's own parser. */
@Suppress("UNCHECKED_CAST")
fun <T : MessageLite> reply(defaultInstance: T, fill: Encoder.() -> Unit): T =
    defaultInstance.parserForType.parseFrom(Encoder().apply(fill).bytes()) as T

/** The same, for a reply class without a public default instance: parsed by the method's marshaller. */
fun <R> reply(method: io.grpc.MethodDescriptor<*, R>, fill: Encoder.() -> Unit): R =
    method.parseResponse(Encoder().apply(fill).bytes().newInput())
