/*
 * Gathers static helpers and an abstract drag-callback class, and uses them for network request
 * queries, JSON event parsing, navigation graph searches, mesh decoding, text handle placement and
 * several Compose screens and effects. Subclasses of the abstract class decide which child may be
 * captured, clamp each proposed position and react to state changes, movement and release. The
 * drag ranges default to zero and the capture notice is ignored unless a subclass overrides them.
 * Each Compose function follows the same order: open a restart group, fold the changed bits into
 * dirty, skip when nothing changed, otherwise emit nodes and remember lambdas, then close the
 * group and attach a scope. The only mutable state shared across calls is the instant-app cache in
 * the companion, and isInstantApp2 guards it by synchronizing.
 */
@file:OptIn(InternalComposeApi::class)

@file:Suppress("UNCHECKED_CAST", "FunctionName")

package app.support

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import B3.h_2
import B3.i
import E0.M
import E2.e_2
import F.H0_2
import F.O_2
import F.g0_2
import F2.H_2
import F4.g_2
import N0.G_2
import N0.f_2
import P.R0_2
import P.d1_2
import P.m2_2
import P.s1_2
import R8.p_2
import R8.r_2
import androidx.compose.runtime.Composer as o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import Xa.d_2
import android.content.Context
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory as l_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.t_2
import b0.s_2
import androidx.compose.ui.Modifier as q_2
import io.grpc.Status
import java.lang.reflect.Method
import java.util.Collections
import java.util.Locale
import java.util.zip.Inflater
import app.ui.helpers.C_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty0
import l2.u_2
import m0.K_2
import androidx.compose.ui.graphics.SolidColor as U_2
import androidx.compose.ui.graphics.Color
import o.W_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import q.v_2
import r.z0_2
import veltenix.app.core.network.exception.VeltenixException
import veltenix.app.core.network.exception.VeltenixGeneralException
import veltenix.app.core.network.exception.VeltenixGeneralServerException
import veltenix.app.core.network.exception.VeltenixNsfwContentException
import androidx.compose.foundation.BorderStroke as w_2
import app.ui.helpers3.v0_2
import ta.c_2
import x.A_2
import androidx.compose.foundation.layout.Arrangement as m_2
import x.x_2
import x.z_2

/**
 * Three members have default bodies and six are abstract, so a concrete subclass must supply the
 * drag-state, position, release, capture and both clamp callbacks.
 */
abstract class AppHelpers {

    /**
     * Returns 0 unless a subclass overrides it, and ignores its view argument. The vertical
     * variant below behaves the same way but takes no view.
     */
    open fun getViewHorizontalDragRange(view: View?): Int {
        return 0
    }

    open fun getViewVerticalDragRange(): Int {
        return 0
    }

    /**
     * The default body does nothing, so a subclass overrides it only when it needs to react to
     * capture.
     */
    open fun onViewCaptured(capturedChild: View?, activePointerId: Int) {
    }

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    companion object {
        /**
         * The application context that cachedInstantApp was computed for. isInstantApp2 compares
         * it by identity, not equality, before reusing the cached answer.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Stays null until the first isInstantApp2 call. It is recomputed whenever a different
         * application context object arrives.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        @JvmField
        var sharedHolder: H8.a_2? = null

        /**
         * Builds a lazy sequence that starts at view and steps with i.b until that step yields
         * null. Each element is mapped through i.c, and the first non-null result is returned, or
         * null when the chain ends without one. Elements after the first hit are never visited.
         */
        @JvmStatic
        fun findViewTreeOwner(view: View): h_2? {
            return generateSequence(view, i.b as (View) -> View?)
                .mapNotNull(i.c as (View) -> h_2?)
                .firstOrNull()
        }

        /**
         * Collects destinations depth first. The graph's own g() values come first, then each
         * child's values from b() in list order, recursively. A root with entries R, whose first
         * child holds A and second child holds B, yields R, A, B.
         */
        @JvmStatic
        fun allDestinations(graph: p_2): List<Any?> {
            val list = ArrayList<Any?>(graph.g().values)
            for (child in graph.b() as List<p_2>) {
                list.addAll(allDestinations(child))
            }
            return list
        }

        /**
         * On API 31 and later the request lists its own capabilities. Below that, only
         * per-capability queries exist, so the result holds, in table order, just the numbers from
         * the fixed table for which hasCapability is true. An empty request gives an empty array
         * on either path.
         */
        @JvmStatic
        fun getCapabilities(request: NetworkRequest): IntArray {
            return if (Build.VERSION.SDK_INT >= 31) {
                request.capabilities
            } else {
                // Older releases only answer per-capability queries, so probe each known capability.
                val maybe = intArrayOf(17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9)
                val result = mutableListOf<Int>()
                for (item in maybe) {
                    if (request.hasCapability(item)) result.add(item)
                }
                result.toIntArray()
            }
        }

        /**
         * Looks the method up by reflection, so the code still runs on releases where the class or
         * method is absent. A null result, any element that is not an IntArray, or any Throwable
         * from lookup, invocation or casting yields an empty set. Otherwise the set that was
         * returned is handed back.
         */
        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            try {
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.emptySet<Any>()
                val set = result as Set<*>
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        /**
         * Maps a failed call to one of three exception types. source supplies the message, cause
         * becomes the wrapped cause, and status is converted by c_2.a only in the two branches
         * that have a message.
         */
        @JvmStatic
        fun toVeltenixException(source: Exception, cause: Exception, status: Status): VeltenixException {
            val message = source.message
            return if (message != null) {
                // find stops at the first run of digits that is followed by a colon, and
                // groups.lastOrNull picks capture group 1. For "469: rejected" the code is 469,
                // for "error 500: retry" it is 500, and a message without such a run gives null.
                val code = Regex("(\\d+):").find(message)?.groups?.lastOrNull()?.value?.toIntOrNull()
                // Only code 469 selects the NSFW exception. Any other code, or none, falls back to
                // the general server exception, which receives the whole message unchanged.
                if (code == null || code != 469) {
                    VeltenixGeneralServerException(message, cause, c_2.a(status))
                } else {
                    VeltenixNsfwContentException(message, cause, code, c_2.a(status))
                }
            } else {
                // When source has no message, status is not consulted at all, and the cause's own
                // message, which may be null, is passed on.
                VeltenixGeneralException(cause.message, cause)
            }
        }

        /**
         * Computes a selection handle position for a text offset. It picks the line, decides which
         * of two horizontal queries to use, finds the paragraph that holds the offset, and returns
         * x and y clamped to the layout size, packed by l5.a_2.r.
         */
        @JvmStatic
        fun getHandlePosition(layout: G_2, offset: Int, isStart: Boolean, areHandlesCrossed: Boolean): Long {
            val line = layout.f(offset)
            val multiParagraph = layout.b
            // An offset whose line index is at or past multiParagraph.f returns the fixed sentinel
            // instead of a position. Callers must check for that value before using the result as
            // coordinates.
            if (line >= multiParagraph.f) {
                return 9205357640488583168L
            }
            // A start handle that is not crossed, or an end handle that is crossed, tests the
            // offset itself. The other two cases test the previous offset, floored at 0. For an
            // uncrossed end handle at offset 0, max keeps the index at 0 rather than -1.
            val usePrimaryDirection = layout.a(
                if (isStart && !areHandlesCrossed || !isStart && areHandlesCrossed) offset else max(offset - 1, 0)
            ) == layout.j(offset)
            multiParagraph.j(offset)
            val length = (multiParagraph.a_3.b as f_2).a.length
            val paragraphs = multiParagraph.h
            // An offset equal to the text length sits after the last character, so it maps
            // straight to the last paragraph. Any other offset is located with I6.b_2.I over the
            // paragraph list.
            val paragraphInfo = paragraphs[if (offset == length) paragraphs.lastIndex else I6.b_2.I(offset, paragraphs)] as N0.p_2
            val paragraph = paragraphInfo.a_3
            val localOffset = paragraphInfo.b(offset)
            val textLayout = paragraph.d
            // When layout.a and layout.j agreed, h supplies x, otherwise i does. Both receive the
            // paragraph-local offset and false.
            val x = if (usePrimaryDirection) textLayout.h(localOffset, false) else textLayout.i(localOffset, false)
            // As the shifts show, layout.c carries the width in its upper 32 bits and the height
            // in its lower 32. With width 1080 and height 200, an x of 1100 clamps to 1080 and a
            // line position of -3 clamps to 0.
            val size = layout.c
            return l5.a_2.r(
                x.coerceIn(0.0F, (size shr 32).toInt().toFloat()),
                multiParagraph.b(line).coerceIn(0.0F, (size and 0xffffffffL).toInt().toFloat())
            )
        }

        /**
         * Follows f() through nested p_2 nodes until it reaches an R8.a_2. A graph nested three
         * levels deep takes three recursive calls. Any other r_2 subtype throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun resolveStartDestination(node: r_2): R8.a_2 {
            return when (node) {
                is R8.a_2 -> node
                is p_2 -> resolveStartDestination(node.f())
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * A missing "error" key yields an empty string instead of an exception. Callers that need
         * to tell absence apart should use optStringOrNull.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getErrorMessage(json: JSONObject): String {
            return if (json.has("error")) json.getString("error") else ""
        }

        /**
         * Same split as getCapabilities: API 31 and later report transports directly, and earlier
         * releases probe each number in the fixed table with hasTransport, keeping the matches in
         * table order.
         */
        @JvmStatic
        fun getTransportTypes(request: NetworkRequest): IntArray {
            return if (Build.VERSION.SDK_INT >= 31) {
                request.transportTypes
            } else {
                // Older releases only answer per-transport queries, so probe each known transport.
                val maybe = intArrayOf(2, 0, 3, 6, 9, 8, 4, 1, 5)
                val result = mutableListOf<Int>()
                for (item in maybe) {
                    if (request.hasTransport(item)) result.add(item)
                }
                result.toIntArray()
            }
        }

        /**
         * Caches the answer per application context. The cache is refreshed when either cached
         * field is null or a different application context object is seen. Because the method is
         * synchronized on the companion, the check and both writes cannot interleave with another
         * caller.
         */
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val app = context.applicationContext
            val cachedContext = appContext
            if (cachedContext == null || cachedInstantApp == null || cachedContext !== app) {
                cachedInstantApp = null
                cachedInstantApp = app.packageManager.isInstantApp
                appContext = app
            }
            return cachedInstantApp!!
        }

        /**
         * Returns null only when the key is absent. A present key whose value is not a JSON object
         * still makes getJSONObject throw JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun optJsonObject(json: JSONObject, key: String): JSONObject? {
            return if (json.has(key)) json.getJSONObject(key) else null
        }

        /**
         * Gives null for an absent key, unlike getErrorMessage, which substitutes an empty string.
         * This lets parseEvent leave optional fields null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun optStringOrNull(json: JSONObject, key: String): String? {
            return if (json.has(key)) json.getString(key) else null
        }

        /**
         * Decodes a blob of length-prefixed blocks into a list of e_2 meshes. It returns null when
         * the header does not match, a block length is out of range, or any mesh fails validation.
         * The first t() value must be 0. After G(7), the next g() value decides the path: inflate
         * the rest into a new l2.n_2, read buffer in place, or reject the blob for any other
         * value.
         */
        @JvmStatic
        fun parseCompressedBlob(buffer: l2.n_2): ArrayList<e_2>? {
            var data = buffer
            if (buffer.t() != 0) {
                return null
            }
            buffer.G(7)
            val version = buffer.g()
            if (version == 1684433976) {
                data = l2.n_2()
                // Inflater(true) expects raw deflate data with no zlib header or checksum. If
                // u_2.C reports failure, the whole blob is rejected.
                val inflater = Inflater(true)
                try {
                    if (!u_2.C(buffer, data, inflater)) {
                        return null
                    }
                } finally {
                    // end() releases the inflater's native memory whether or not inflation
                    // succeeded, because it sits in finally.
                    inflater.end()
                }
            } else if (version != 1918990112) {
                return null
            }
            // metadataBlocks is set to null on the first bad block and the loop then breaks, so a
            // partly decoded list is never returned.
            var metadataBlocks: ArrayList<e_2>? = ArrayList()
            var position = data.b
            val limit = data.c
            while (position < limit) {
                // The block's first value is its length, counted from the block's start position.
                // A length of zero or less, or one that runs past limit, aborts the decode. With
                // position 40 and length 24, atomEnd is 64 and the next block starts there.
                val atomEnd = data.g() + position
                if (atomEnd <= position || atomEnd > limit) {
                    metadataBlocks = null
                    break
                }
                // A block whose type value is not the mesh tag is skipped by moving data to
                // atomEnd, so unknown block kinds are tolerated.
                if (data.g() != 1835365224) {
                    data.F(atomEnd)
                    position = atomEnd
                    continue
                }
                // The labelled run lets each validation failure return null for this mesh alone.
                // The null check after the block then turns that into a null result for the whole
                // blob.
                val mesh: e_2? = run mesh@{
                    val pointCount = data.g()
                    // The caps on pointCount, vertexCount and each block's index count limit the
                    // arrays allocated from sizes read out of the blob.
                    if (pointCount > 10000) {
                        return@mesh null
                    }
                    val pointData = FloatArray(pointCount)
                    for (index in 0 until pointCount) {
                        // Each point is stored as the raw IEEE 754 bits of a float, so
                        // Float.fromBits recovers it exactly.
                        pointData[index] = Float.fromBits(data.g())
                    }
                    val vertexCount = data.g()
                    if (vertexCount > 32000) {
                        return@mesh null
                    }
                    val log2 = ln(2.0)
                    // The index width is ceil(log2(2 × pointCount)), which leaves one extra bit
                    // for the zig-zag sign. For 100 points, log2(200) ≈ 7.64, so each index uses 8
                    // bits. For 1 point, log2(2) = 1 gives 1 bit.
                    val pointIndexBits = ceil(ln(pointCount * 2.0) / log2).toInt()
                    val vdBitReservoir = data.a
                    val bits = H_2(vdBitReservoir, vdBitReservoir.size)
                    // bits shares the backing array data.a and is positioned at data.b times 8, so
                    // decoding continues from data's current position rather than from the array
                    // start.
                    bits.q(data.b * 8)
                    val decodedVertexComponents = FloatArray(vertexCount * 5)
                    // vertexPointIndexes keeps the last index per component, starting at 0. Each
                    // of the five components is therefore delta coded against its own previous
                    // value, not against the other components.
                    val vertexPointIndexes = IntArray(5)
                    var vertexDataIndex = 0
                    for (vertexIndex in 0 until vertexCount) {
                        for (component in 0 until 5) {
                            val encoded = bits.i(pointIndexBits)
                            // Indices are zig-zag encoded deltas.
                            val pointIndex = ((encoded shr 1) xor -(encoded and 1)) + vertexPointIndexes[component]
                            // Worked example: encoded 5 gives (5 shr 1) xor -1 = -3, and encoded 4
                            // gives 2. With a previous index of 10 these decode to 7 and 12. A
                            // result outside 0 until pointCount rejects the mesh.
                            if (pointIndex >= pointCount || pointIndex < 0) {
                                return@mesh null
                            }
                            // Decoded components are stored interleaved, five per vertex, so
                            // vertex v occupies indices v × 5 through v × 5 + 4.
                            decodedVertexComponents[vertexDataIndex] = pointData[pointIndex]
                            vertexPointIndexes[component] = pointIndex
                            vertexDataIndex++
                        }
                    }
                    // Rounds the position up to a multiple of 8 before the block table. 13 + 7 =
                    // 20, and 20 masked with 7.inv() is 16, while 16 stays 16.
                    bits.q((bits.g() + 7) and 7.inv())
                    val vertexBlockCount = bits.i(32)
                    val vertexBlocks = arrayOfNulls<E2.f_2>(vertexBlockCount)
                    for (blockIndex in 0 until vertexBlockCount) {
                        // Each block carries an 8-bit textureId, an 8-bit drawMode and a 32-bit
                        // count of entries that refer back into the vertex table.
                        val textureId = bits.i(8)
                        val drawMode = bits.i(8)
                        val vertexComponentsToDecode = bits.i(32)
                        if (vertexComponentsToDecode > 128000) {
                            return@mesh null
                        }
                        // Vertex references use ceil(log2(2 × vertexCount)) bits. For 1000
                        // vertices, log2(2000) ≈ 10.97, so 11 bits are used.
                        val localVertexIndexBitLength = ceil(ln(vertexCount * 2.0) / log2).toInt()
                        val decodedVertexBlockPositions = FloatArray(vertexComponentsToDecode * 3)
                        val textureCoords = FloatArray(vertexComponentsToDecode * 2)
                        var localVertexIndex = 0
                        for (j in 0 until vertexComponentsToDecode) {
                            val encoded = bits.i(localVertexIndexBitLength)
                            // Unlike the point indices, these deltas share one running index per
                            // block, and it restarts at 0 for each block. Encoded 6 then 1 gives 3
                            // and then 2.
                            localVertexIndex += (encoded shr 1) xor -(encoded and 1)
                            if (localVertexIndex < 0 || localVertexIndex >= vertexCount) {
                                return@mesh null
                            }
                            // Components 0 to 2 of the referenced vertex become a position and
                            // components 3 and 4 become texture coordinates. The two output arrays
                            // therefore hold 3 and 2 floats per entry.
                            val positionIndex = j * 3
                            val componentIndex = localVertexIndex * 5
                            decodedVertexBlockPositions[positionIndex] = decodedVertexComponents[componentIndex]
                            decodedVertexBlockPositions[positionIndex + 1] = decodedVertexComponents[componentIndex + 1]
                            decodedVertexBlockPositions[positionIndex + 2] = decodedVertexComponents[componentIndex + 2]
                            val textureIndex = j * 2
                            textureCoords[textureIndex] = decodedVertexComponents[componentIndex + 3]
                            textureCoords[textureIndex + 1] = decodedVertexComponents[componentIndex + 4]
                        }
                        vertexBlocks[blockIndex] = E2.f_2(textureId, drawMode, decodedVertexBlockPositions, textureCoords)
                    }
                    e_2(vertexBlocks)
                }
                if (mesh == null) {
                    metadataBlocks = null
                    break
                }
                // The !! cannot fail, because metadataBlocks is set to null only immediately
                // before a break.
                metadataBlocks!!.add(mesh)
                // Moving data to atomEnd disregards any bytes of the block the mesh decoder did
                // not consume, so the next block is always found by its declared length.
                data.F(atomEnd)
                position = atomEnd
            }
            return metadataBlocks
        }

        /**
         * Returns a function reference to the view model's handleAction. It is built on first
         * composition and reused until composer.changed reports a different viewModel. The two
         * nested replace groups are closed in reverse order before returning.
         */
        @JvmStatic
        fun rememberViewModelAction(viewModel: Ya.b_2, composer: o_2): KFunction<*> {
            composer.startReplaceGroup(-632377307)
            composer.startReplaceGroup(744461710)
            val changed = composer.changed(viewModel)
            var action = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been written, so the first composition
            // always builds the reference.
            if (changed || action === Composer.Empty) {
                action = H0_2(
                    1, viewModel, Ya.b_2::class.java, "handleAction",
                    "handleAction(Lreshoot/app/core/ui/mvi/contract/ViewAction;)V", 0, 6
                )
                composer.updateRememberedValue(action)
            }
            val function = action as KFunction<*>
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            return function
        }

        /**
         * Only an attached node can yield a View. For a detached node, b4.f_2.Q is called with the
         * message and a NullPointerException follows. For an attached node, the result of M.a is
         * cast to View.
         */
        @JvmStatic
        fun getView(node: E0.n_2): View {
            if (!(node as f0.p_2).a.x) {
                b4.f_2.Q("Cannot get View because the Modifier node is not currently attached.")
                throw NullPointerException()
            }
            return M.a(E0.o_2.f(node)) as View
        }

        /**
         * Stores owner under a fixed resource id as a tag on view. Passing null clears that tag.
         */
        @JvmStatic
        fun setViewTreeOwner(view: View, owner: h_2?) {
            view.setTag(2131362310, owner)
        }

        /**
         * Forwards to sender.a after nulling optional arguments. Bits 8, 0x10, 0x20, 0x40 and 0x80
         * of defaultsMask each drop one trailing argument, in parameter order. With 0x18,
         * buttonText and icon arrive as null while the other three keep their values. event, title
         * and properties always pass through, and bits below 8 are never read.
         */
        @JvmStatic
        fun sendEvent(
            sender: ab.a_2,
            event: String,
            title: d_2,
            properties: d_2,
            buttonText: Xa.f_2?,
            icon: Xa.f_2?,
            cancelScanText: Long?,
            updateAvailableText: Long?,
            updateAvailableVersionName: Parcelable?,
            defaultsMask: Int
        ) {
            sender.a(
                event, title, properties,
                if (defaultsMask and 8 != 0) null else buttonText,
                if (defaultsMask and 0x10 != 0) null else icon,
                if (defaultsMask and 0x20 != 0) null else cancelScanText,
                if (defaultsMask and 0x40 != 0) null else updateAvailableText,
                if (defaultsMask and 0x80 != 0) null else updateAvailableVersionName
            )
        }

        /**
         * Maps one JSON object onto a new c5.a_2. Only event_type is required, because getString
         * throws JSONException when it is absent. Every other field is read only when its key
         * exists and stays null otherwise. The four map-valued fields go through
         * android.support.v4.media.session.b_2.L and then toMutableMap.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEvent(json: JSONObject): c5.a_2 {
            val event = c5.a_2()
            event.L = json.getString("event_type")
            event.a = optStringOrNull(json, "user_id")
            event.b = optStringOrNull(json, "device_id")
            // Numeric fields check has before getLong, getInt or getDouble. An absent key
            // therefore gives null, while a present but non-numeric value still throws.
            event.c = if (json.has("time")) json.getLong("time") else null
            event.M = optJsonObject(json, "event_properties")?.let { android.support.v4.media.session.b_2.L(it).toMutableMap() }
            event.N = optJsonObject(json, "user_properties")?.let { android.support.v4.media.session.b_2.L(it).toMutableMap() }
            event.O = optJsonObject(json, "groups")?.let { android.support.v4.media.session.b_2.L(it).toMutableMap() }
            event.P = optJsonObject(json, "group_properties")?.let { android.support.v4.media.session.b_2.L(it).toMutableMap() }
            event.i = optStringOrNull(json, "app_version")
            event.k = optStringOrNull(json, "platform")
            event.l = optStringOrNull(json, "os_name")
            event.m = optStringOrNull(json, "os_version")
            event.n = optStringOrNull(json, "device_brand")
            event.o = optStringOrNull(json, "device_manufacturer")
            event.p = optStringOrNull(json, "device_model")
            event.q = optStringOrNull(json, "carrier")
            event.r = optStringOrNull(json, "country")
            event.s = optStringOrNull(json, "region")
            event.t = optStringOrNull(json, "city")
            event.u = optStringOrNull(json, "dma")
            event.A = optStringOrNull(json, "language")
            event.G = if (json.has("price")) json.getDouble("price") else null
            event.H = if (json.has("quantity")) json.getInt("quantity") else null
            event.F = if (json.has("revenue")) json.getDouble("revenue") else null
            event.I = optStringOrNull(json, "productId")
            event.J = optStringOrNull(json, "revenueType")
            event.g = if (json.has("location_lat")) json.getDouble("location_lat") else null
            event.h = if (json.has("location_lng")) json.getDouble("location_lng") else null
            event.C = optStringOrNull(json, "ip")
            event.v = optStringOrNull(json, "idfa")
            event.w = optStringOrNull(json, "idfv")
            event.x = optStringOrNull(json, "adid")
            event.z = optStringOrNull(json, "android_id")
            // android_app_set_id uses optString with a null fallback, so an absent key also ends
            // as null, just as optStringOrNull would give.
            event.y = json.optString("android_app_set_id", null)
            event.d = if (json.has("event_id")) json.getLong("event_id") else null
            event.e = if (json.has("session_id")) json.getLong("session_id") else null
            event.f = optStringOrNull(json, "insert_id")
            event.B = if (json.has("library")) json.getString("library") else null
            event.K = optStringOrNull(json, "partner_id")
            val plan = if (json.has("plan")) json.getJSONObject("plan") else null
            // The plan value is built only when the key exists. Each of its four strings falls
            // back to null on its own, so a plan object with only "branch" keeps just that value.
            event.D = if (plan != null) b4.i(plan.optString("branch", null), plan.optString("source", null), plan.optString("version", null), plan.optString("versionId", null)) else null
            val ingestionMetadata = if (json.has("ingestion_metadata")) json.getJSONObject("ingestion_metadata") else null
            // Uses the same pattern for ingestion_metadata, with two optional strings passed to
            // g_2.
            event.E = if (ingestionMetadata != null) g_2(ingestionMetadata.optString("source_name", null), ingestionMetadata.optString("source_version", null)) else null
            return event
        }

        /**
         * Parses the elements in array order. One element that is not an object, or one that lacks
         * event_type, aborts the whole call with JSONException, and no partial list is returned.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEvents(array: JSONArray): ArrayList<c5.a_2> {
            val events = ArrayList<c5.a_2>()
            for (i in 0 until array.length()) {
                events.add(parseEvent(array.getJSONObject(i)))
            }
            return events
        }

        /**
         * optInt yields 0 for a missing or non-numeric element, so [1, "x", 3] becomes 1, 0, 3.
         * The output length always equals the input length.
         */
        @JvmStatic
        fun toIntArray(json: JSONArray): IntArray {
            val result = IntArray(json.length())
            for (i in result.indices) {
                result[i] = json.optInt(i)
            }
            return result
        }

        /**
         * Entry point for the intro screen. It resolves the ViewModelStoreOwner, that owner's
         * factory and creation extras, obtains the lb.d_2 view model through r_2.d0, then wires
         * its effects and its content to a remembered action. The function has no parameters of
         * its own, so it skips only when changed is 0 and the composer is skipping.
         */
        @JvmStatic
        fun IntroRoute(changed: Int, composer: o_2) {
            composer.startRestartGroup(-448497669)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                val owner = d2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = v0_2.p(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // An owner that implements HasDefaultViewModelProviderFactory supplies its default
                // creation extras, and any other owner gets CreationExtras.Empty.
                val extras = if (owner is l_2) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = com.google.common.util.concurrent.r_2.d0(lb.d_2::class.java, owner, factory, extras, composer) as lb.d_2
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // The action must be remembered before IntroContent is composed, because the
                // content only ever receives that function and never the view model itself.
                val action = rememberViewModelAction(viewModel, composer)
                IntroEffects(viewModel, composer, 0)
                IntroContent(action as Function1<Any?, Unit>, composer, 0)
            }
            // endRestartGroup can return null. In that case no update scope is attached and this
            // call is not re-entered on its own.
            composer.endRestartGroup()?.updateScope(Oa.c_2(changed, 2))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toJsonObjects(array: JSONArray): ArrayList<JSONObject> {
            val events = ArrayList<JSONObject>()
            for (i in 0 until array.length()) {
                events.add(array.getJSONObject(i))
            }
            return events
        }

        /**
         * Builds the intro layout: a full-size box with a centred, full-width background image,
         * and at its bottom centre a column. The column holds an uppercase caption, a title, a
         * flexible spacer, the primary button and a bottom spacer. Every layout node is emitted
         * the same way: create or reuse the node, set the measure policy, composition locals,
         * compound key hash and materialized modifier, emit the children, then call endNode.
         */
        @JvmStatic
        fun IntroContent(actionListener: Function1<Any?, Unit>, composer: o_2, changed: Int) {
            composer.startRestartGroup(1101496633)
            // changed gives each parameter a 3-bit slot starting at bit 1. A zero slot is filled
            // with 4 or 2 depending on composer.changedInstance. With changed 0 and composer.changedInstance true, dirty is 4,
            // so "dirty and 3" is 0 and the body runs.
            val dirty = if (changed and 6 == 0) (if (composer.changedInstance(actionListener)) 4 else 2) or changed else changed
            // Skipping requires the listener slot to report 2, meaning unchanged, with bit 0
            // clear. A dirty value of 4 or 3 runs the body.
            if (dirty and 3 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val fillMaxSize = Modifier.fillMaxSize()
                val boxPolicy = x.r_2.e(Alignment.TopStart, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(fillMaxSize)
                val nodeFactory = E0.k_2.b
                // This node stays open until the last endNode. The column node opened below is
                // nested inside it, so the column's endNode is the first of the two closing calls.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = E0.k_2.f
                T.d_2.I(composer, boxPolicy, setMeasurePolicy)
                val setLocals = E0.k_2.e
                T.d_2.I(composer, boxLocals, setLocals)
                val setCompoundKey = E0.k_2.g
                // The compound key hash is written only on insertion or when it differs from the
                // remembered one, so an unchanged key is not re-applied on every recomposition.
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    composer.updateRememberedValue(boxKey); composer.apply(boxKey, setCompoundKey)
                }
                val setModifier = E0.k_2.d
                T.d_2.I(composer, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val background = com.google.common.util.concurrent.q_2.S(2131230987, composer, 0)
                val contentScale = C0.j_2.c
                d6.e_2.g(
                    background, "background",
                    boxScope.a(modifier, Alignment.Center).fillMaxWidth(1.0f), null, contentScale,
                    0.0F, null, composer, 24624, 104
                )
                val columnModifier = boxScope.a(
                    androidx.compose.foundation.layout.c_2.c(modifier.fillMaxWidth(1.0f), 0.45F),
                    Alignment.BottomCenter
                )
                val columnPolicy = x_2.a(m_2.Top, Alignment.CenterHorizontally, composer, 54)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = composer.materialize(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                T.d_2.I(composer, columnPolicy, setMeasurePolicy)
                T.d_2.I(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    composer.updateRememberedValue(columnKey); composer.apply(columnKey, setCompoundKey)
                }
                T.d_2.I(composer, materializedColumn, setModifier)
                // Uppercasing with Locale.ROOT keeps the caption identical whatever the device
                // language is.
                val caption = (com.google.common.util.concurrent.r_2.Z(2131820585, composer) as String).uppercase(Locale.ROOT)
                val captionSize = I6.b_2.O(12)
                val captionLineHeight = I6.b_2.O(14)
                val captionColor = K_2.d(2587638844L)
                val captionSpacing = I6.b_2.N(0.24)
                val captionWeight = S0.k_2.d
                m2_2.b(
                    caption, modifier.padding(horizontal = 16.dp), captionColor, captionSize, null,
                    captionWeight, null, captionSpacing, null, Y0.i(3), captionLineHeight, 0, false, 0, 0, null, null, composer,
                    12783024, 6, 129360
                )
                val spacing = 12f
                val title = kotlin.collections.a_2.p(modifier, spacing, composer, 2131820586, composer)
                val titleSize = I6.b_2.O(28)
                val titleLineHeight = I6.b_2.O(28)
                val titleWeight = S0.k_2.f
                val titleColor = m0.u_2.b
                m2_2.b(
                    title, modifier.padding(horizontal = spacing.dp), titleColor, titleSize, null,
                    titleWeight, null, 0L, null, Y0.i(3), titleLineHeight, 0, false, 0, 0, null, null, composer,
                    200112, 6, 129488
                )
                x.f_2.b(composer, z_2.q(modifier))
                val buttonText = d_2(2131820584)
                val buttonStyle = Xa.a_2.PRIMARY
                // The button width follows b4.f_2.E(composer): 236 when it is true, 287 otherwise.
                // The bottom spacer applies the same test with 54 and 60.
                val buttonModifier = androidx.compose.foundation.layout.c_2.p(modifier, if (b4.f_2.E(composer)) 236f else 287f, 0.0F, 2)
                composer.startReplaceGroup(-73089699)
                // The click lambda is rebuilt only on first composition or when the listener slot
                // holds 4, meaning the listener was found changed.
                val listenerChanged = dirty and 0xe == 4
                var onClick = composer.rememberedValue()
                if (listenerChanged || onClick === Composer.Empty) {
                    onClick = Sb.c_2(12, actionListener)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as Function0<Unit>
                composer.endReplaceGroup()
                C_2.a(buttonText, onClickAction, buttonModifier, null, buttonStyle, null, false, null, null, composer, 24576, 488)
                x.f_2.b(
                    composer,
                    x.f_2.g(modifier).height((if (b4.f_2.E(composer)) 54f else 60f).dp)
                )
                composer.endNode()
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope(Nb.c_2(actionListener, changed, 2))
        }

        @JvmStatic
        fun solidBorder(width: Float, color: Long): w_2 {
            return w_2(width.dp, U_2(Color(color.toULong())))
        }

        // Reports false when the checked API is missing at runtime.
        @JvmStatic
        fun checkAvailable(block: Function0<Boolean>): Boolean {
            var result = false
            try {
                result = block.invoke()
            } catch (e: ClassNotFoundException) {
            } catch (e: NoSuchMethodException) {
            }
            return result
        }

        /**
         * Renders one navigation destination inside an animated scope. After folding its five
         * parameter slots into dirty, it remembers a Q8.a_2 that bundles destination, controller,
         * back stack entry, scope and content, then passes it to destination.h. The remembered
         * value is rebuilt only when navController changes, so a new destination, entry, scope or
         * content alone keeps the earlier object.
         */
        @JvmStatic
        fun AnimatedDestination(
            animatedScope: q.g_2,
            destination: R8.a_2,
            backStackEntry: p3.J_2,
            navController: p3.l_2,
            content: Function3<Any?, Any?, Any?, Any?>,
            composer: o_2,
            changed: Int
        ) {
            composer.startRestartGroup(1911426125)
            var dirty = if (changed and 6 == 0) (if (composer.changedInstance(animatedScope)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                // Bit 0x40 in changed picks changedInstance over changed when testing destination.
                // Either result then sets 32 or 16 in the second slot.
                dirty = dirty or (if (if (changed and 0x40 == 0) composer.changed(destination) else composer.changedInstance(destination)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changedInstance(backStackEntry)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.changedInstance(navController)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            // Work is skipped only when every slot matches the combined pattern and composer.skipping
            // holds.
            if (((if (0x30000 and changed == 0) dirty or (if (composer.changed(null)) 131072 else 65536) else dirty) and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1535666397)
                val controllerChanged = composer.changed(navController)
                var renderer = composer.rememberedValue()
                if (controllerChanged || renderer === Composer.Empty) {
                    renderer = Q8.a_2(destination, navController, backStackEntry, animatedScope, content)
                    composer.updateRememberedValue(renderer)
                }
                val destinationContent = renderer as Q8.a_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(361269649)
                destination.h(destinationContent, composer)
                composer.endReplaceGroup()
            }
            composer.endRestartGroup()?.updateScope(R8.h_2(animatedScope, destination, backStackEntry, navController, content, changed, 1))
        }

        /**
         * Same as AnimatedDestination without a scope. It remembers a Q8.b_2 keyed only on
         * navController and passes it to destination.h.
         */
        @JvmStatic
        fun Destination(
            destination: R8.a_2,
            backStackEntry: p3.J_2,
            navController: p3.l_2,
            content: Function3<Any?, Any?, Any?, Any?>,
            composer: o_2,
            changed: Int
        ) {
            composer.startRestartGroup(-395017530)
            var dirty = if (changed and 6 == 0) {
                (if (if (changed and 8 == 0) composer.changed(destination) else composer.changedInstance(destination)) 4 else 2) or changed
            } else {
                changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changedInstance(backStackEntry)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changedInstance(navController)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // Five slots all reporting unchanged give 2 + 16 + 128 + 1024 + 8192 = 9362, and the
            // fifth slot comes from composer.changed(null).
            if (((if (changed and 0x6000 == 0) dirty or (if (composer.changed(null)) 16384 else 8192) else dirty) and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-502825196)
                val controllerChanged = composer.changed(navController)
                var renderer = composer.rememberedValue()
                if (controllerChanged || renderer === Composer.Empty) {
                    renderer = Q8.b_2(destination, navController, backStackEntry, content)
                    composer.updateRememberedValue(renderer)
                }
                val destinationContent = renderer as Q8.b_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(1592523369)
                destination.h(destinationContent, composer)
                composer.endReplaceGroup()
            }
            composer.endRestartGroup()?.updateScope(Cc.o_2(destination, backStackEntry, navController, content, changed, 2))
        }

        /**
         * Entry point for the picker screen. It uses the same owner, factory and extras lookup as
         * IntroRoute, but for kc.h_2. It also turns viewModel.e into uiState and passes the
         * current value to PickerContent.
         */
        @JvmStatic
        fun PickerRoute(navigator: kc.a_2, composer: o_2, changed: Int) {
            composer.startRestartGroup(1855299863)
            val dirty = if (changed and 6 == 0) {
                (if (if (changed and 8 == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 4 else 2) or changed
            } else {
                changed
            }
            // Skipping requires the navigator slot to report 2 with bit 0 clear.
            if (dirty and 3 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                val owner = d2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = v0_2.p(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is l_2) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = com.google.common.util.concurrent.r_2.d0(kc.h_2::class.java, owner, factory, extras, composer) as kc.h_2
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val action = rememberViewModelAction(viewModel, composer)
                val uiState = d6.e_2.t(viewModel.e, composer)
                // Shifting left by 3 moves the navigator slot from bits 1 to 3 into bits 4 to 6,
                // the slot of PickerEffects' second parameter. A changed navigator (4) therefore
                // arrives as 32, which is exactly what PickerEffects tests.
                PickerEffects(viewModel, navigator, composer, (dirty shl 3) and 0x70)
                // PickerContent receives 0 for changed, so it compares both of its arguments with
                // the composer itself.
                PickerContent(uiState.value as lc.l_2, action as Function1<Any?, Unit>, composer, 0)
            }
            composer.endRestartGroup()?.updateScope(Ab.c_2(navigator, changed, 17))
        }

        /**
         * Lays out the picker: a column holding a 64 dp header with an optional back button, a
         * padded area built from kc.c_2(state, 1), a centred title, an 80 dp item row, a continue
         * button and spacers. The back, items and continue lambdas are each remembered and rebuilt
         * only when the inputs they capture change.
         */
        @JvmStatic
        fun PickerContent(state: lc.l_2, actionListener: Function1<Any?, Unit>, composer: o_2, changed: Int) {
            composer.startRestartGroup(976398383)
            var dirty = if (changed and 6 == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changedInstance(actionListener)) 32 else 16)
            }
            // Skipping requires both slots to report unchanged (2 and 16) with bit 0 clear, so the
            // masked value is 18.
            if (dirty and 0x13 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val columnModifier = x.f_2.i(Modifier.fillMaxSize())
                val columnPolicy = x_2.a(m_2.Top, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = composer.materialize(columnModifier)
                val nodeFactory = E0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = E0.k_2.f
                T.d_2.I(composer, columnPolicy, setMeasurePolicy)
                val setLocals = E0.k_2.e
                T.d_2.I(composer, columnLocals, setLocals)
                val setCompoundKey = E0.k_2.g
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    composer.updateRememberedValue(columnKey); composer.apply(columnKey, setCompoundKey)
                }
                val setModifier = E0.k_2.d
                T.d_2.I(composer, materializedColumn, setModifier)
                val columnScope = A_2.a
                val headerModifier = modifier.height(64.dp).fillMaxWidth(1.0f)
                val headerPolicy = x.r_2.e(Alignment.TopStart, false)
                val headerKey = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val materializedHeader = composer.materialize(headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                T.d_2.I(composer, headerPolicy, setMeasurePolicy)
                T.d_2.I(composer, headerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != headerKey) {
                    composer.updateRememberedValue(headerKey); composer.apply(headerKey, setCompoundKey)
                }
                T.d_2.I(composer, materializedHeader, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composer.startReplaceGroup(1065656813)
                // The back button and its remembered lambda exist only while state.e is true. The
                // surrounding replace group keeps the positions of later slots stable when state.e
                // toggles.
                val showBack = state.e
                val empty = Composer.Empty
                if (showBack) {
                    composer.startReplaceGroup(1065659522)
                    // A listener slot of 32 means the listener was found changed, so the back
                    // lambda must capture the new one.
                    val listenerChanged = dirty and 0x70 == 32
                    var onBack = composer.rememberedValue()
                    if (listenerChanged || onBack === empty) {
                        onBack = Sb.c_2(10, actionListener)
                        composer.updateRememberedValue(onBack)
                    }
                    val onBackAction = onBack as Function0<Unit>
                    composer.endReplaceGroup()
                    C_2.b(
                        onBackAction,
                        boxScope.a(modifier.padding(start = 4.dp), Alignment.CenterStart),
                        composer, 0
                    )
                }
                composer.endReplaceGroup()
                // This closes the header box. The enclosing column stays open until the final
                // endNode.
                composer.endNode()
                x.f_2.a(
                    z_2.q(modifier.padding(horizontal = 12.dp, vertical = 52.dp).fillMaxWidth(1.0f)),
                    null, false, s_2.b(-1663946781, kc.c_2(state, 1), composer), composer, 3072, 6
                )
                val title = com.google.common.util.concurrent.r_2.Z(2131820630, composer)
                val titleWeight = S0.k_2.f
                val titleSize = I6.b_2.O(16)
                val titleLineHeight = I6.b_2.O(22)
                val titleColor = bb.a_2.n
                val titleStyle = N0.J_2(titleColor, titleSize, titleWeight, null, 0L, 3, titleLineHeight, 16613368)
                m2_2.b(
                    title, columnScope.a(modifier, Alignment.CenterHorizontally), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 0, 0, 65532
                )
                x.f_2.b(composer, modifier.height(16.dp))
                val arrangement = x.j_2(8f, true, x.l_2(2, 1))
                val gridModifier = modifier.fillMaxWidth(1.0f).height(80.dp)
                composer.startReplaceGroup(1068010109)
                val stateChanged = composer.changedInstance(state)
                val listenerBits = dirty and 0x70
                // The items lambda captures both arguments. It is rebuilt when the state instance
                // differs or when the listener slot is 32.
                val itemsChanged = stateChanged or (listenerBits == 32)
                var itemsContent = composer.rememberedValue()
                if (itemsChanged || itemsContent === empty) {
                    itemsContent = Ib.p_2(9, state, actionListener)
                    composer.updateRememberedValue(itemsContent)
                }
                val itemsContentBuilder = itemsContent as Function1<Any?, Unit>
                composer.endReplaceGroup()
                u9.k_2.c(gridModifier, null, null, false, arrangement, null, null, false, itemsContentBuilder, composer, 24582, 238)
                x.f_2.b(composer, modifier.height(32.dp))
                val buttonModifier = modifier.padding(horizontal = 44.dp).fillMaxWidth(1.0f)
                composer.startReplaceGroup(1068024519)
                val listenerChanged = listenerBits == 32
                var onContinue = composer.rememberedValue()
                if (listenerChanged || onContinue === empty) {
                    onContinue = Sb.c_2(11, actionListener)
                    composer.updateRememberedValue(onContinue)
                }
                val onContinueAction = onContinue as Function0<Unit>
                composer.endReplaceGroup()
                // state.f fills the position where IntroContent passes its text resource, and
                // state.d fills the position where IntroContent passes false.
                C_2.a(state.f, onContinueAction, buttonModifier, null, null, null, state.d, null, null, composer, 384, 440)
                x.f_2.b(composer, modifier.height(20.dp))
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope(ic.d_2(state, changed, 1, actionListener))
        }

        /**
         * Crossfades between the states of a transition. visible keeps every state that still has
         * to be drawn, and contentMap maps each of those states to its content lambda. When a
         * target appears that the map lacks, it joins visible and the map is rebuilt. Once the
         * transition settles, stale states are dropped. Every visible state is then composed
         * inside one box, each under a movable group keyed by contentKey.
         */
        @JvmStatic
        fun Crossfade(
            transition: z0_2,
            modifier: q_2,
            animationSpec: r.C_2,
            contentKey: Function1<Any?, Any?>,
            content: b0.n_2,
            composer: o_2,
            changed: Int
        ) {
            composer.startRestartGroup(679005231)
            var dirty = if (changed and 6 == 0) (if (composer.changed(transition)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changedInstance(animationSpec)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.changedInstance(contentKey)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            // The test is written the other way round from the other functions. The body runs when
            // any of the five slots differs from unchanged, or when the composer is not skipping,
            // and otherwise skipToGroupEnd is called.
            if (dirty and 0x2493 != 9362 || !composer.skipping) {
                var visibleHolder = composer.rememberedValue()
                val empty = Composer.Empty
                val transitionState = transition.a
                // visible is created once, seeded with the transition's current state, and kept
                // for as long as this call site stays composed.
                if (visibleHolder === empty) {
                    val list = d0.q_2()
                    visibleHolder = list
                    list.add(transitionState.z0())
                    composer.updateRememberedValue(visibleHolder)
                }
                val visible = visibleHolder as d0.q_2
                var mapHolder = composer.rememberedValue()
                if (mapHolder === empty) {
                    mapHolder = o.K_2()
                    composer.updateRememberedValue(mapHolder)
                }
                val contentMap = mapHolder as o.K_2
                val targetState = transition.d
                // When the current state equals the target, entries other than the target are
                // removed with the predicate, and contentMap is cleared so the lookup below misses
                // and the map is rebuilt. If visible already holds only the target, nothing
                // changes.
                if (transitionState.z0() == targetState.value) {
                    composer.startReplaceGroup(860660313)
                    if (visible.size == 1 && visible[0] == targetState.value) {
                        composer.startReplaceGroup(860984945)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(860794667)
                        // The removal predicate captures the transition, so it is rebuilt when the
                        // transition slot holds 4.
                        val transitionChanged = dirty and 0xe == 4
                        var predicate = composer.rememberedValue()
                        if (transitionChanged || predicate === empty) {
                            predicate = v_2(transition, 0)
                            composer.updateRememberedValue(predicate)
                        }
                        visible.removeAll(predicate as (Any?) -> Boolean)
                        contentMap.c()
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(860990897)
                    composer.endReplaceGroup()
                }
                val targetValue = targetState.value
                // Scrambles the target's hash, or 0 for null, by multiplying and folding the low
                // half into the high half. The low 7 bits become hashTag, and the remaining bits,
                // masked by capacityMask, choose the first probe position.
                val hash = (targetValue?.hashCode() ?: 0) * -862048943
                val spread = hash xor (hash shl 16)
                val hashTag = spread and 0x7f
                val capacityMask = contentMap.d
                var probe = (spread ushr 7) and capacityMask
                var probeStep = 0
                var index = -1
                // Open-addressing lookup of the target state in the content map.
                search@ while (true) {
                    val metadata = contentMap.a
                    val slot = probe shr 3
                    val shift = (probe and 7) shl 3
                    // Gathers eight metadata bytes starting at probe, joining two adjacent longs
                    // when probe is not a multiple of 8. When shift is 0 the mask term is 0,
                    // because Kotlin masks a shift of 64 to 0, and without the mask metadata[slot
                    // + 1] would be merged in unshifted.
                    val group = (metadata[slot] ushr shift) or ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
                    val candidates = (hashTag * 72340172838076673L) xor group
                    // matches gets one high bit for each byte of the group that equals hashTag.
                    // countTrailingZeroBits shr 3 turns the lowest such bit into a byte offset, so
                    // 23 trailing zeros give offset 2.
                    var matches = (candidates - 72340172838076673L) and candidates.inv() and -0x7f7f7f7f7f7f7f80L
                    while (true) {
                        if (matches != 0L) {
                            val candidate = (probe + (matches.countTrailingZeroBits() shr 3)) and capacityMask
                            if (contentMap.b[candidate] != targetValue) {
                                // matches and (matches - 1) clears the lowest set bit, which moves
                                // on to the next candidate when the stored key differs.
                                matches = matches and (matches - 1L)
                                continue
                            }
                            index = candidate
                        } else {
                            // A group containing a byte that passes this test ends the search with
                            // index -1. Otherwise the probe advances by a growing step of 8, 16,
                            // 24 and so on, wrapped by capacityMask.
                            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                                probeStep += 8
                                probe = (probe + probeStep) and capacityMask
                                continue@search
                            }
                            index = -1
                        }
                        break@search
                    }
                }
                val map: W_2
                // A target absent from contentMap means a new state has arrived. It is appended to
                // visible, or it replaces an entry with the same contentKey, and contentMap is
                // then rebuilt with one content lambda per visible state.
                if (index < 0) {
                    composer.startReplaceGroup(861052122)
                    // contentKey lets distinct states share one entry. If contentKey maps both A1
                    // and A2 to A, switching from A1 to A2 replaces A1 in place rather than adding
                    // a second entry.
                    val existing = visible.indexOfFirst { contentKey.invoke(it) == contentKey.invoke(targetState.value) }
                    if (existing == -1) {
                        visible.add(targetState.value)
                    } else {
                        visible.set(existing, targetState.value)
                    }
                    contentMap.c()
                    val size = visible.size
                    for (position in 0 until size) {
                        val state = visible[position]
                        contentMap.i(state, s_2.b(-1426421288, J.z_2(transition, animationSpec, state, content, 1), composer))
                    }
                    map = contentMap
                    composer.endReplaceGroup()
                } else {
                    map = contentMap
                    composer.startReplaceGroup(861812273)
                    composer.endReplaceGroup()
                }
                val boxPolicy = x.r_2.e(Alignment.TopStart, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(modifier)
                val nodeFactory = E0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                T.d_2.I(composer, boxPolicy, E0.k_2.f)
                T.d_2.I(composer, boxLocals, E0.k_2.e)
                val setCompoundKey = E0.k_2.g
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    composer.updateRememberedValue(boxKey); composer.apply(boxKey, setCompoundKey)
                }
                T.d_2.I(composer, boxModifier, E0.k_2.d)
                composer.startReplaceGroup(-187482432)
                val count = visible.size
                for (position in 0 until count) {
                    val state = visible[position]
                    // Each visible state is composed under a movable group keyed by its
                    // contentKey, so its slots follow it when positions in visible shift.
                    composer.startMovableGroup(-1081873445, contentKey.invoke(state))
                    val stateContent = map.b(state) as Function2<Any?, Any?, Any?>?
                    if (stateContent == null) {
                        composer.startReplaceGroup(821713034)
                    } else {
                        composer.startReplaceGroup(-1081871785)
                        stateContent.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    // The two endReplaceGroup calls close the inner replace group and then the
                    // movable group, in that order.
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateScope(b0.j_2(transition, modifier, animationSpec, contentKey, content, changed))
        }

        /**
         * Skips when all four slots are unchanged. Otherwise it passes T.d_2.G(itemProvider),
         * together with prefetchState, modifier and measurePolicy, to a lambda created by s_2.b
         * and hands that lambda to r_2.g with flag 6.
         */
        @JvmStatic
        fun LazyLayout(
            itemProvider: KProperty0<*>,
            modifier: q_2,
            prefetchState: A.X_2,
            measurePolicy: Function2<Any?, Any?, Any?>,
            composer: o_2,
            changed: Int
        ) {
            composer.startRestartGroup(2002163445)
            var dirty = if (changed and 6 == 0) (if (composer.changedInstance(itemProvider)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changed(prefetchState)) 256 else 128)
            }
            // Four slots all reporting unchanged give 2 + 16 + 128 + 1024 = 1170.
            if (((if (changed and 0xc00 == 0) dirty or (if (composer.changedInstance(measurePolicy)) 2048 else 1024) else dirty) and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val currentItemProvider = T.d_2.G(itemProvider, composer)
                com.google.common.util.concurrent.r_2.g(
                    s_2.b(
                        -1488997347,
                        androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, currentItemProvider),
                        composer
                    ),
                    composer, 6
                )
            }
            composer.endRestartGroup()?.updateScope(A.N_2(itemProvider, modifier, prefetchState, measurePolicy, changed, 0))
        }

        /**
         * Wires the picker's side effects. Events from viewModel.g go to a navigator-bound handler
         * through a collector that takes the lifecycle owner and STARTED. A back action is bound
         * to the view model. A result callback is registered on the router's b. Each lambda is
         * remembered and rebuilt only when the inputs it captures change.
         */
        @JvmStatic
        fun PickerEffects(viewModel: kc.h_2, navigator: kc.a_2, composer: o_2, changed: Int) {
            composer.startRestartGroup(-1805270276)
            var dirty = if (changed and 6 == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (if (changed and 0x40 == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 32 else 16)
            }
            // Skipping requires both slots to report unchanged with bit 0 clear, giving 18 under
            // mask 0x13.
            if (dirty and 0x13 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-2020768424)
                // The navigator counts as changed when its slot holds 4, or when bit 0x40 is set
                // and composer.changedInstance reports a change.
                val navigatorChanged = dirty and 0x70 == 32 || (dirty and 0x40 != 0 && composer.changedInstance(navigator))
                var onEvent = composer.rememberedValue()
                val empty = Composer.Empty
                if (navigatorChanged || onEvent === empty) {
                    onEvent = kc.f_2(navigator, null)
                    composer.updateRememberedValue(onEvent)
                }
                val onEventHandler = onEvent as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-702187004)
                val lifecycleOwner = composer.consume(b2.e_2.a) as androidx.lifecycle.v_2
                val minActiveState = androidx.lifecycle.q_2.STARTED
                composer.startReplaceGroup(-1472233675)
                val events = viewModel.g
                val ownerChanged = composer.changedInstance(events) or composer.changedInstance(lifecycleOwner)
                // The collector is rebuilt when the event source, lifecycle owner, minimum state
                // or handler changes. T.J_2.d then receives it with Unit as its key.
                val collectorChanged = composer.changed(minActiveState) or ownerChanged or composer.changedInstance(onEventHandler)
                var collector = composer.rememberedValue()
                if (collectorChanged || collector === empty) {
                    collector = kc.e_2(events, lifecycleOwner, onEventHandler, null)
                    composer.updateRememberedValue(collector)
                }
                val collectEffect = collector as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                T.J_2.d(composer, Unit, collectEffect)
                composer.endReplaceGroup()
                composer.startReplaceGroup(-2020737951)
                val viewModelChanged = composer.changedInstance(viewModel)
                var onBack = composer.rememberedValue()
                if (viewModelChanged || onBack === empty) {
                    onBack = kc.b_2(viewModel, 0)
                    composer.updateRememberedValue(onBack)
                }
                val onBackAction = onBack as Function0<Any?>
                composer.endReplaceGroup()
                b4.f_2.b(false, onBackAction, composer, 0)
                composer.startReplaceGroup(-2020734519)
                val viewModelChangedForResult = composer.changedInstance(viewModel)
                var onResult = composer.rememberedValue()
                if (viewModelChangedForResult || onResult === empty) {
                    onResult = Ab.d_2(viewModel, 22)
                    composer.updateRememberedValue(onResult)
                }
                val resultCallback = onResult as Function1<Any?, Any?>
                composer.endReplaceGroup()
                // navigator must be an Ec.e_2 at runtime, or this cast throws ClassCastException.
                val router = navigator as Ec.e_2
                composer.startReplaceGroup(-1211588148)
                router.b.g(resultCallback, composer, 0)
                composer.endReplaceGroup()
            }
            composer.endRestartGroup()?.updateScope(ic.d_2(viewModel, changed, 2, navigator))
        }

        /**
         * Same shape as PickerEffects, but with the LocalContext as the handler's input and no
         * result callback. Events from viewModel.g go to an lb.c_2 handler, and the back action is
         * bound to the view model through lb.a_2.
         */
        @JvmStatic
        fun IntroEffects(viewModel: lb.d_2, composer: o_2, changed: Int) {
            composer.startRestartGroup(-1551323136)
            // Single slot: the function skips when it reports unchanged (2), bit 0 is clear, and
            // the composer is skipping.
            if (((if (changed and 6 == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                val events = viewModel.g
                composer.startReplaceGroup(-1023544975)
                val contextChanged = composer.changedInstance(context)
                var onEvent = composer.rememberedValue()
                val empty = Composer.Empty
                // The handler captures the current Context, so it is rebuilt when LocalContext
                // provides a different instance.
                if (contextChanged || onEvent === empty) {
                    onEvent = lb.c_2(context, null)
                    composer.updateRememberedValue(onEvent)
                }
                val onEventHandler = onEvent as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-702187004)
                val lifecycleOwner = composer.consume(b2.e_2.a) as androidx.lifecycle.v_2
                val minActiveState = androidx.lifecycle.q_2.STARTED
                composer.startReplaceGroup(-1472233675)
                val ownerChanged = composer.changedInstance(events) or composer.changedInstance(lifecycleOwner)
                val collectorChanged = composer.changed(minActiveState) or ownerChanged or composer.changedInstance(onEventHandler)
                var collector = composer.rememberedValue()
                if (collectorChanged || collector === empty) {
                    collector = lb.b_2(events, lifecycleOwner, onEventHandler, null)
                    composer.updateRememberedValue(collector)
                }
                val collectEffect = collector as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                T.J_2.d(composer, Unit, collectEffect)
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1023532943)
                val viewModelChanged = composer.changedInstance(viewModel)
                var onBack = composer.rememberedValue()
                if (viewModelChanged || onBack === empty) {
                    onBack = lb.a_2(viewModel, 0)
                    composer.updateRememberedValue(onBack)
                }
                val onBackAction = onBack as Function0<Any?>
                composer.endReplaceGroup()
                b4.f_2.b(false, onBackAction, composer, 0)
            }
            composer.endRestartGroup()?.updateScope(Ab.c_2(viewModel, changed, 18))
        }

        /**
         * Shows a bottom sheet with height 400 whose content lambda captures state,
         * actionListener, the host activity and state.d(). onBottomSheetHidden and
         * bottomSheetState are forwarded to R0_2.a, which receives its own changed bits derived
         * from this function's slots.
         */
        @JvmStatic
        fun ActionBottomSheet(
            bottomSheetState: s1_2,
            state: dc.r_2,
            onBottomSheetHidden: Function0<Unit>,
            actionListener: Function1<Any?, Unit>,
            composer: o_2,
            changed: Int
        ) {
            composer.startRestartGroup(-1028097239)
            var dirty = if (changed and 6 == 0) (if (composer.changed(bottomSheetState)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changedInstance(state)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changedInstance(onBottomSheetHidden)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.changedInstance(actionListener)) 2048 else 1024)
            }
            // Four slots all unchanged give 2 + 16 + 128 + 1024 = 1170.
            if (dirty and 0x493 == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The activity is derived from LocalContext by q_2.I, and !! throws
                // NullPointerException when that yields null.
                val activity = com.google.common.util.concurrent.q_2.I(composer.consume(LocalContext) as Context)!!
                val sheetContent = state.d()
                R0_2.a(
                    onBottomSheetHidden, null, bottomSheetState, 400f, null, m0.u_2.d, 0L, 0.0F, 0L, null, null, null,
                    s_2.b(-1369268666, Ta.f_2(1, state, actionListener, activity, sheetContent), composer), composer,
                    ((dirty shr 6) and 0xe) or 0x30c00 or ((dirty shl 6) and 0x380), 384
                )
            }
            composer.endRestartGroup()?.updateScope(Cc.o_2(bottomSheetState, state, onBottomSheetHidden, actionListener, changed))
        }

        /**
         * Attaches a lifecycle observer, built by c.f_2 from ON_RESUME and permissionState, to the
         * lifecycle of the current owner. The observer is remembered and rebuilt only when
         * permissionState changes. T0.j_2 is passed alongside it to T.J_2.a.
         */
        @JvmStatic
        fun PermissionLifecycleEffect(
            permissionState: o5.a_2,
            lifecycleEvent: androidx.lifecycle.p_2?,
            composer: o_2,
            changed: Int
        ) {
            var event = lifecycleEvent
            composer.startRestartGroup(-1770945943)
            // The second slot is forced to 0x30. Under mask 0x5b the skip test then depends on the
            // first slot, bit 0 and bits 3 and 6: a first slot of 2 gives 2 + 16 = 18.
            val dirty = (if (changed and 0xe == 0) (if (composer.changed(permissionState)) 4 else 2) or changed else changed) or 0x30
            if (dirty and 0x5b == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                event = androidx.lifecycle.p_2.ON_RESUME
                composer.startReplaceableGroup(-899069829)
                // A first slot of 4 means permissionState was found changed, so the observer is
                // replaced.
                val stateChanged = dirty and 0xe == 4
                var observer = composer.rememberedValue()
                if (stateChanged || observer === Composer.Empty) {
                    observer = c.f_2(1, event, permissionState)
                    composer.updateRememberedValue(observer)
                }
                val lifecycleObserver = observer as t_2
                composer.endReplaceGroup()
                val lifecycle = (composer.consume(b2.e_2.a) as androidx.lifecycle.v_2).j()
                T.J_2.a(lifecycle, lifecycleObserver, T0.j_2(12, lifecycle, lifecycleObserver), composer)
            }
            composer.endRestartGroup()?.updateScope(A.G_2(permissionState, changed, 10, event))
        }

        /**
         * Registers a callback object with the back dispatcher. The coroutine scope and the
         * callback are each created once. The latest handler and scope are copied into the
         * callback whenever they change, an effect keyed on enabled passes enabled to the
         * callback, and registration is keyed on the dispatcher, the lifecycle owner and the
         * callback.
         */
        @JvmStatic
        fun PredictiveBackHandler(enabled: Boolean, onBack: Function2<Any?, Any?, Any?>, composer: o_2, changed: Int) {
            composer.startRestartGroup(-642000585)
            val dirty = if (changed and 6 == 0) (if (composer.changed(enabled)) 4 else 2) or changed else changed
            if (((if (changed and 0x30 == 0) dirty or (if (composer.changed(onBack)) 32 else 16) else dirty) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val currentOnBack = T.d_2.G(onBack, composer)
                composer.startReplaceableGroup(-723524056)
                composer.startReplaceableGroup(-3687241)
                var scopeHolder = composer.rememberedValue()
                val empty = Composer.Empty
                // The scope is created once and kept in a T.x_2 wrapper, so every later read
                // returns the same scope.
                if (scopeHolder === empty) {
                    val scope = T.J_2.h(EmptyCoroutineContext, composer)
                    val wrapper = T.x_2(scope)
                    composer.updateRememberedValue(wrapper)
                    scopeHolder = wrapper
                }
                composer.endReplaceGroup()
                val coroutineScope = (scopeHolder as T.x_2).a
                composer.endReplaceGroup()
                composer.startReplaceableGroup(-1071578902)
                var callbackHolder = composer.rememberedValue()
                // The callback is created once with the first enabled value. Later enabled values
                // reach it only through the effect keyed on enabled below.
                if (callbackHolder === empty) {
                    val handler = currentOnBack.value as Function2<Any?, Any?, Any?>
                    val newCallback = d.k_2(enabled)
                    callbackHolder = newCallback
                    newCallback.d = coroutineScope
                    newCallback.e = handler
                    composer.updateRememberedValue(callbackHolder)
                }
                val callback = callbackHolder as d.k_2
                composer.endReplaceGroup()
                val latestOnBack = currentOnBack.value as Function2<Any?, Any?, Any?>
                composer.startReplaceableGroup(-1071578713)
                // Handler and scope are refreshed in place on the existing callback. Unit is
                // stored as a marker, so this block runs only on first composition or when either
                // value changes.
                val updateNeeded = composer.changed(latestOnBack) or composer.changed(coroutineScope)
                val updateMarker = composer.rememberedValue()
                if (updateNeeded || updateMarker === empty) {
                    callback.e = currentOnBack.value as Function2<Any?, Any?, Any?>
                    callback.d = coroutineScope
                    composer.updateRememberedValue(Unit)
                }
                composer.endReplaceGroup()
                composer.startReplaceableGroup(-1071578541)
                val enabledChanged = composer.changed(callback) or composer.changed(enabled)
                var enableEffect = composer.rememberedValue()
                if (enabledChanged || enableEffect === empty) {
                    enableEffect = d.l_2(callback, enabled, null)
                    composer.updateRememberedValue(enableEffect)
                }
                val enableAction = enableEffect as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                T.J_2.d(composer, enabled, enableAction)
                val dispatcherOwner = d.g_2.a(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher = dispatcherOwner.a()
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as androidx.lifecycle.v_2
                composer.startReplaceableGroup(-1071578150)
                val registrationChanged = composer.changed(dispatcher) or composer.changed(lifecycleOwner) or composer.changed(callback)
                var registration = composer.rememberedValue()
                // The registration lambda is rebuilt when the dispatcher, the lifecycle owner or
                // the callback changes. T.J_2.a then receives the owner and the dispatcher
                // alongside it.
                if (registrationChanged || registration === empty) {
                    registration = F.i(dispatcher, lifecycleOwner, callback, 12)
                    composer.updateRememberedValue(registration)
                }
                val registerEffect = registration as Function1<Any?, Any?>
                composer.endReplaceGroup()
                T.J_2.a(lifecycleOwner, dispatcher, registerEffect, composer)
            }
            composer.endRestartGroup()?.updateScope(O_2(enabled, onBack, changed, 2))
        }

        /**
         * Centres a 30 dp indicator in a box whose modifier adds bb.a_2.s with E.f_2.a(20f). The
         * box emits its node in the same order as the other layouts in this file.
         */
        @JvmStatic
        fun LoadingIndicator(modifier: q_2, composer: o_2, changed: Int) {
            composer.startRestartGroup(-624997311)
            // Single slot: the function skips when the modifier slot reports unchanged and the
            // composer is skipping.
            if (((if (changed and 6 == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val center = Alignment.Center
                val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, bb.a_2.s, E.f_2.a(20f))
                val boxPolicy = x.r_2.e(center, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val materializedBox = composer.materialize(backgroundModifier)
                val nodeFactory = E0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                T.d_2.I(composer, boxPolicy, E0.k_2.f)
                T.d_2.I(composer, boxLocals, E0.k_2.e)
                val setCompoundKey = E0.k_2.g
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    composer.updateRememberedValue(boxKey); composer.apply(boxKey, setCompoundKey)
                }
                T.d_2.I(composer, materializedBox, E0.k_2.d)
                d1_2.b(
                    Modifier.size(30.dp), m0.u_2.b(0.3F, bb.a_2.u), 3f, m0.u_2.h, 0,
                    composer, 3462, 16
                )
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope(Cc.d_2(modifier, changed, 1))
        }

        /**
         * A null value leaves the key absent rather than storing a null marker. A non-null value
         * replaces any value already stored under key.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun putIfNotNull(json: JSONObject, key: String, value: Any?) {
            if (value != null) {
                json.put(key, value)
            }
        }

        /**
         * An alpha of exactly 1 returns modifier unchanged, so no extra layer is added. Any other
         * value, including 0, goes through a_2.b with that alpha.
         */
        @JvmStatic
        fun alphaIfNeeded(modifier: q_2, alpha: Float): q_2 {
            return if (alpha != 1.0F) {
                androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, alpha, 0.0F, null, true, 126971)
            } else {
                modifier
            }
        }

        /**
         * Reads insetsHolder.g.e().d and converts it through the Z0.b_2 consumed from F0.w0_2.f.
         * The value is produced inside its own replace group.
         */
        @JvmStatic
        fun bottomInset(composer: o_2): Float {
            composer.startReplaceGroup(2002714386)
            val insetsHolder = x.e_2.e(composer)
            val inset = (composer.consume(F0.w0_2.f) as Z0.b_2).Q(insetsHolder.g.e().d)
            composer.endReplaceGroup()
            return inset
        }

        /**
         * Flattens every array in the object into one set. {"a":[1,2],"b":[2,3]} gives {1, 2, 3}.
         * toSet keeps first-seen order and drops duplicates, and a non-numeric element contributes
         * 0 through toIntArray.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getIntArraysAsSet(json: JSONObject): Set<Int> {
            val result = ArrayList<Int>()
            val keys = json.keys()
            while (keys.hasNext()) {
                for (value in toIntArray(json.getJSONArray(keys.next()))) {
                    result.add(value)
                }
            }
            return result.toSet()
        }

        /**
         * Exact class equality: a method declared to return a subclass of clazz gives false.
         */
        @JvmStatic
        fun returnsType(method: Method, clazz: KClass<*>): Boolean {
            return method.returnType == clazz.java
        }

        /**
         * Uri.encode escapes reserved characters, so a space becomes %20 and a slash becomes %2F.
         * The result is safe to splice into a single path segment or route argument.
         */
        @JvmStatic
        fun encodeArg(arg: String): String {
            return Uri.encode(arg)!!
        }

        /**
         * Hands V9.a_2, built for context and uri, to h9.K_2.v with o9.d_2.b and the caller's
         * continuation. Like any continuation-passing call, it may return the suspension marker
         * instead of a final value.
         */
        @JvmStatic
        fun loadFromUri(context: Context, uri: Uri, continuation: Continuation<Any?>): Any? {
            return h9.K_2.v(o9.d_2.b, V9.a_2(context, uri, null, null), continuation)
        }

        @JvmStatic
        fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            val unbounded = Int.MAX_VALUE
            // Width becomes unbounded when softWrap is false and b4.f_2.v(overflow, 2) is also
            // false, or when Z0.a_2.d(constraints) is false. Otherwise width starts from
            // Z0.a_2.h(constraints).
            var maxWidth = if (!softWrap && !b4.f_2.v(overflow, 2) || !Z0.a_2.d(constraints)) {
                Int.MAX_VALUE
            } else {
                Z0.a_2.h(constraints)
            }
            if (Z0.a_2.j(constraints) != maxWidth) {
                // When Z0.a_2.j differs from maxWidth, width is taken from g0_2.o of the intrinsic
                // width and clamped into that range. With bounds 100 and 400, an intrinsic width
                // of 250 stays about 250, and one of 500 becomes 400.
                maxWidth = g0_2.o(maxIntrinsicWidth).coerceIn(Z0.a_2.j(constraints), maxWidth)
            }
            val maxHeight = Z0.a_2.g(constraints)
            val minWidth = min(0, 262142)
            // Bounded widths are capped at 262142. r_2.o turns the width, or 0 when it is
            // unbounded, into the height limit, which is further bounded by maxHeight when that is
            // bounded.
            val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
            val heightLimit = com.google.common.util.concurrent.r_2.o(if (width == Int.MAX_VALUE) minWidth else width)
            val height = if (maxHeight != Int.MAX_VALUE) min(heightLimit, maxHeight) else unbounded
            return com.google.common.util.concurrent.r_2.a(minWidth, width, min(heightLimit, 0), height)
        }

        /**
         * Searches depth first. The graph's own g() map is checked before any child, children are
         * visited in b() order, and the first hit wins. The result is null when no graph in the
         * tree holds route.
         */
        @JvmStatic
        fun findDestination(graph: p_2, route: String): R8.a_2? {
            val destination = graph.g().get(route) as R8.a_2?
            if (destination != null) {
                return destination
            }
            // A route found in a child is returned immediately, so later siblings are never
            // searched.
            for (child in graph.b() as List<p_2>) {
                val found = findDestination(child, route)
                if (found != null) {
                    return found
                }
            }
            return null
        }
    }
}
