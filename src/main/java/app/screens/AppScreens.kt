/*
 * Holds static helpers and Compose screens in one companion object: cancelling a work item and its
 * dependents, arithmetic on text ranges packed into a Long (start in the high 32 bits, end in the
 * low 32), measurements on Android text layouts, HTTP status mapping, and small numeric and
 * character checks. Every composable follows the same pattern. It opens a restart group and folds
 * per-parameter change bits from changed into dirty. It skips when every slot reports "same";
 * otherwise it emits nodes and remembers callbacks. At the end it registers a restart lambda. The
 * two screen functions fetch a view model, collect its state and pass it to an effects function
 * and a content function.
 */
@file:OptIn(InternalComposeApi::class)

package app.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import actions.Invoker
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.Layout
import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.runtime.InternalComposeApi
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.WorkDatabase
import buttons.ButtonLabel
import callbacks.ActionSink
import callbacks.ActionThunk
import callbacks.ViewModelSink
import chipdata.ChipData
import chips.ChipContent
import com.google.common.base.VerifyException
import common.Shared
import component.AppComponent
import controls.Controls
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyExtras
import defaults.Products
import entry.EntryKit
import entrypoint.ComponentHolder
import font.Weight
import gender.BackLambda
import gender.EventCollector
import gender.EventHandler
import gender.GenderNavigator
import gender.GenderViewModel
import app.profile.state.GenderState
import geometry.Bounds
import geometry.Offsets
import graphics.ColorValue
import graphics.Graphics
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.hapticfeedback.HapticFeedback as Feedback
import helpers.Misc
import hilt.FactoriesEntryPoint
import hilt.ViewModelFactory
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty0
import labels.ResLabel
import labels.TextLabel
import lambda.ComposableBlock
import lambda.ComposableBlocks
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.Boxes
import layout.ColumnWeights
import layout.Columns
import layout.ContentPadding
import layout.Layouts
import layout.Rows
import app.cyterio.SelectionCallback
import lazylayout.SemanticState
import androidx.lifecycle.compose.LocalLifecycleOwner
import material.Buttons
import material.ExpandableButtons
import material.Material
import material.Progress
import material.SnackbarState
import material.Surfaces
import material.Texts
import model.CheckpointItem
import app.core.models.Gender
import model.MilestoneItem
import model.ResultItem
import navigation.NavigatorImpl
import navigation.ResultNavigatorImpl
import nested.Connection
import E0.k_2 as NodeSetters
import orientation.Axis
import orientation.BringSpec
import orientation.BringSpecs
import org.json.JSONObject
import pager.BeyondBoundsState
import pager.ItemProviderLambda
import pager.PageSizing
import pager.PagerController
import pager.PagerMeasurePolicy
import pager.PointerBlock
import pager.ProviderWrapperLambda
import pager.ScrollSpec
import pager.SemanticStateLambda
import pager.SemanticsBlock
import pager.StateLambda
import pager.StateValueRef
import pager.WrappedFling
import panel.ActivityAction
import panelstate.PanelInfo
import paywall.PaywallConfig
import androidx.compose.ui.platform.ClipboardManager as Clipboard
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.TextToolbar as Toolbar
import platform.ViewConfig
import pointer.PointerInput
import primitives.IntList
import remote.RemoteSettings
import veltenix.app.App
import resourcekit.ResourceKit
import responses.BadRequest
import responses.Failure
import responses.RateLimited
import responses.Response
import responses.Success
import responses.Timeout
import responses.TooLarge
import resultscreen.ResultBack
import resultscreen.ResultCollector
import resultscreen.ResultHandler
import resultscreen.ResultLambdas
import resultscreen.ResultNavigator
import resultscreen.ResultSink
import resultscreen.ResultViewModel
import resultstate.ResultState
import resultui.FabContent
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer.Companion as Composers
import runtime.Effects
import androidx.compose.runtime.MutableState
import runtime.RuntimeHelpers
import runtime.ScopeHolder
import runtime.Sentinel
import androidx.compose.runtime.State
import scaling.Scale
import screenkit.ScreenKit
import semantics.Config
import semantics.Semantics
import semantics.SemanticsKey
import shape.PercentCorner
import shape.RoundedShape
import shape.Shapes
import snapping.Fling
import snapping.SnapPoint
import sqlite.SharedStatement
import statekit.StateKit
import storeowner.StoreOwners
import support.DependencyStore
import support.UiSupport
import text.InclusionStrategies
import text.LayoutResult
import text.Paragraphs
import text.Ranges
import text.StyleSpec
import textfield.ContextMenus
import textfield.FieldState
import textfield.StateSetter
import textselection.DisposeLambda
import textselection.Registrar
import textselection.RegistrarInit
import textselection.SelectionArea
import textselection.SelectionManager
import textselection.SelectionValue
import theme.ThemeColors
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.Alignment.Vertical as VerticalAlignment
import androidx.compose.ui.unit.LayoutDirection as Direction
import widgets.Widgets
import work.Log
import work.WorkState
import worker.NextButtons
import worker.Processor
import worker.Scheduler
import worker.WorkManagerHolder

/**
 * Subclasses supply refresh. Every other member lives in the companion and needs no instance.
 */
abstract class AppScreens {
    abstract fun refresh()

    companion object {
        // Exposed as a plain static field through @JvmField. It starts out null, so any reader has
        // to handle the unassigned case.
        @JvmField
        var executor: Executor? = null

        // Marks the given work, and every work reachable through the dependency table, as
        // cancelled in storage. It then removes the running worker for str from the processor and
        // tells each scheduler to cancel it. Only the root id str reaches the processor and the
        // schedulers; dependents are changed in the database alone.
        @JvmStatic
        fun cancelWorkRecursive(
            workManagerImpl: WorkManagerHolder,
            str: String
        ) {
            val workDatabase = workManagerImpl.workDatabase
            val specDao = workDatabase.workSpecDao()
            val dependencyStore = workDatabase.dependencyDao()
            // pending is used as a stack, so the walk is depth first. No visited set is kept, so a
            // work reachable along two dependency paths is looked up and processed once per path.
            val pending = mutableListOf(str)
            // Walks the work and all of its dependents, cancelling those that have not finished.
            while (pending.isNotEmpty()) {
                val id = pending.removeLast()
                val state = specDao.state(id)
                // Works already SUCCEEDED or FAILED keep their state. Their dependents are still
                // pushed below and visited.
                if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                    val database: WorkDatabase = specDao.database
                    // This Room check runs before any blocking statement work begins on the
                    // database.
                    database.assertNotSuspendingTransaction()
                    val statementHolder: SharedStatement = specDao.cancelStatement
                    // The shared statement is taken from its holder. The outer finally hands it
                    // back even if the update or the transaction throws. The inner finally always
                    // ends the transaction, which commits only when setTransactionSuccessful was
                    // reached.
                    val statement = statementHolder.acquire()
                    // SQLite placeholders are 1-based, so 1 binds the id to the first parameter of
                    // the cancel statement.
                    statement.bindString(1, id)
                    try {
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        statementHolder.release(statement)
                    }
                }
                // Dependents are pushed whether or not this id was updated. A leaf adds nothing,
                // and the loop ends once the stack drains.
                pending.addAll(dependencyStore.dependents(id))
            }
            val processor = workManagerImpl.processor
            // Recording the id in cancelledIds and removing its worker happen under processor.lock
            // as one step, so other holders of that lock see both changes or neither. The block's
            // last value, the removed worker, becomes worker.
            val worker = synchronized(processor.lock) {
                Log.get()
                processor.cancelledIds.add(str)
                processor.removeWorker(str)
            }
            // Runs after the synchronized block has exited, so the processor lock is not held
            // while the worker is interrupted.
            Processor.interrupt(worker, 1)
            // The unchecked cast expects schedulers to hold only Scheduler instances. Each
            // scheduler is asked to cancel the root id and nothing else.
            for (scheduler in workManagerImpl.schedulers as List<Scheduler>) {
                scheduler.cancel(str)
            }
        }

        // Picks an offset from i, i2 and i3, with z choosing between two mirrored rule orders.
        // With i2 < i3 and z false: the result is i - i2 if i2 <= i, else i if i3 - i2 > i, else
        // 0. With z true, the same two tests run in the reverse order and the fallback is i3 - i2.
        // When i2 >= i3, the result is 0 for z true and i3 - i2 (zero or negative) for z false.
        @JvmStatic
        fun clampOffset(
            i: Int,
            i2: Int,
            i3: Int,
            z: Boolean
        ): Int {
            // Worked example with i2 = 4 and i3 = 20. For i = 10, z false gives 6 (4 <= 10) and z
            // true gives 10 (16 > 10). For i = 18 with z true, 16 > 18 fails, 4 <= 18 holds, and
            // the result is 14.
            if (i2 < i3) {
                if (if (!z) i2 <= i else i3 - i2 > i) {
                    return if (z) i else i - i2
                }
                if (if (z) i2 <= i else i3 - i2 > i) {
                    return if (!z) i else i - i2
                }
                if (!z) {
                    return 0
                }
            } else if (z) {
                return 0
            }
            return i3 - i2
        }

        // Formats a packed ARGB color int as a CSS-style rgba() string. Locale.US keeps the
        // decimal separator a dot whatever the device locale. Alpha becomes a fraction printed
        // with three decimals, so an alpha byte of 128 prints as 0.502 and a fully opaque red
        // prints as rgba(255,0,0,1.000).
        @JvmStatic
        fun colorToRgbaString(color: Int): String = Locale.US.let { locale ->
            String.format(
                locale,
                "rgba(%d,%d,%d,%.3f)",
                *arrayOf(
                    android.graphics.Color.red(color),
                    android.graphics.Color.green(color),
                    android.graphics.Color.blue(color),
                    android.graphics.Color.alpha(color) / 255.0
                )
            )
        }

        // Returns the factor that scales an i by i2 source to an i3 by i4 target. d2 and d4 are
        // the per-axis ratios. Scale ordinal 0 takes the larger, so both scaled sides reach at
        // least the target; ordinal 1 takes the smaller, so both stay within it. Example: 100x200
        // into 300x300 gives ratios 3.0 and 1.5, so the result is 3.0 or 1.5. The division is done
        // in Double, so a zero i or i2 yields Infinity or NaN instead of throwing.
        @JvmStatic
        fun computeScaleFactor(
            i: Int,
            i2: Int,
            i3: Int,
            i4: Int,
            g: Scale
        ): Double {
            val d2 = i3.toDouble() / i
            val d4 = i4.toDouble() / i2
            return when (g.ordinal) {
                0 -> Math.max(d2, d4)
                1 -> Math.min(d2, d4)
                else -> throw kotlin.NoWhenBranchMatchedException()
            }
        }

        // Clamps both ends of a packed range into 0..i. When neither end moves, the very same Long
        // is returned; otherwise createTextRange packs a new one. Example: start 2, end 10 and i =
        // 5 give start 2, end 5. A negative i makes coerceIn throw IllegalArgumentException,
        // because its minimum 0 would exceed its maximum.
        @JvmStatic
        fun coerceRange(
            i: Int,
            range: Long
        ): Long {
            val start = (range shr 32).toInt()
            val coercedStart = start.coerceIn(0, i)
            // The mask keeps only the low 32 bits, which hold the end. toInt then reads them as a
            // signed Int.
            val end = (4294967295L and range).toInt()
            val coercedEnd = end.coerceIn(0, i)
            if (coercedStart == start && coercedEnd == end) {
                return range
            }
            return createTextRange(coercedStart, coercedEnd)
        }

        // Packs start into the high 32 bits and end into the low 32 bits of a single Long. A
        // negative value on either side is rejected with IllegalArgumentException naming both
        // values. A start greater than end is not rejected. Example: (3, 7) becomes
        // 0x0000000300000007. coerceRange and unionRange unpack it again with shr 32 and a
        // 0xFFFFFFFF mask.
        @JvmStatic
        fun createTextRange(
            i: Int,
            i2: Int
        ): Long {
            if (i < 0) {
                val message = "start cannot be negative. [start: $i, end: $i2]"
                throw IllegalArgumentException(message)
            }
            if (i2 < 0) {
                val message = "end cannot be negative. [start: $i, end: $i2]"
                throw IllegalArgumentException(message)
            }
            // end has already been checked as non-negative, so its mask changes nothing. shl 32
            // moves start clear of the end's 32 bits, so the or cannot mix the two.
            return (i2.toLong() and 0xFFFFFFFFL) or (i.toLong() shl 32)
        }

        // Builds the view-model factory for a component holder. The FactoriesEntryPoint obtained
        // from b is cast to AppComponent; any other type throws ClassCastException. Its view-model
        // keys and a DependencyStore over its root and retained members are then combined with f0.
        // requireNonNull makes a null f0 fail here with NullPointerException, not later inside the
        // factory.
        @JvmStatic
        fun createRequestHandler(
            b: ComponentHolder,
            f0: androidx.lifecycle.f0_2
        ): ViewModelFactory {
            val component = EntryKit.entryPoint(b, FactoriesEntryPoint::class.java) as AppComponent
            val keys = component.viewModelKeys()
            val providers = DependencyStore(4, component.root, component.retained)
            return ViewModelFactory(keys, Objects.requireNonNull(f0), providers)
        }

        // Returns the smallest packed range that covers the text under both rectangles. The result
        // is Ranges.zero as soon as either lookup is collapsed; d2 is queried only after d
        // produced a non-collapsed range. Example: d covers 5..9 and d2 covers 2..7, giving 2..9.
        @JvmStatic
        fun unionRange(
            k0: FieldState,
            d: Bounds,
            d2: Bounds,
            i: Int
        ): Long {
            val startRange = getSelectionRange(k0, d, i)
            val result: Long
            if (Ranges.collapsed(startRange)) {
                result = Ranges.zero
            } else {
                val endRange = getSelectionRange(k0, d2, i)
                if (Ranges.collapsed(endRange)) {
                    result = Ranges.zero
                } else {
                    // The start is the smaller of the two ranges' starts and the end the larger of
                    // their ends. createTextRange throws if either is negative.
                    val start = (startRange shr 32).toInt()
                    val min = Math.min(start, (endRange shr 32).toInt())
                    val end = (endRange and 0xFFFFFFFFL).toInt()
                    result = createTextRange(min, Math.max(end, (startRange and 0xFFFFFFFFL).toInt()))
                }
            }
            return result
        }

        // Asks the field's laid-out paragraphs which text range the rectangle d covers, passing i
        // and the containsCenter strategy through unchanged. Before the query, d is shifted by the
        // offset that coordinates.toRoot returns for 0L. If the field has no layout result or no
        // coordinates yet, Ranges.zero is returned.
        @JvmStatic
        fun getSelectionRange(
            k0: FieldState,
            d: Bounds,
            i: Int
        ): Long {
            val paragraphs = k0.layoutState()?.layoutResult?.multiParagraph
            val coordinates = k0.coordinates()
            val strategy = InclusionStrategies.containsCenter
            return if (paragraphs != null && coordinates != null) {
                paragraphs.rangeForRect(d.translate(coordinates.toRoot(0L)), i, strategy)
            } else {
                Ranges.zero
            }
        }

        // Returns the line under a packed position, or -1 when the point lies outside that line's
        // top and bottom or outside 0..width, with every bound widened by the touch slop. The slop
        // is 0 when viewConfig is null. Example: slop 8, line spanning y 100 to 140, width 300.
        // Then y 95 with x 305 returns the line, while y 90 or x 309 returns -1.
        @JvmStatic
        fun findLineForPosition(
            b: Paragraphs,
            range: Long,
            viewConfig: ViewConfig?
        ): Int {
            val slop = if (viewConfig != null) viewConfig.touchSlop() else 0.0f
            val line = b.lineForY(Offsets.y(range))
            if (!(Offsets.y(range) < b.lineTop(line) - slop) && !(Offsets.y(range) > b.lineBottom(line) + slop)
                && !(Offsets.x(range) < -slop) && !(Offsets.x(range) > b.width + slop)
            ) {
                return line
            }
            return -1
        }

        @JvmStatic
        fun getValueOrNull(
            a: Config,
            num: SemanticsKey
        ): Any? = a.props.get(num)

        // Computes an offset only for a left-to-right line that is ellipsized and whose left edge
        // lies at a negative x; every other line gets 0. The visible text is measured as the
        // distance from lineLeft to the ellipsis start, plus the width of the ellipsis character.
        // Centered paragraphs take half of the leftover width. Example: width 200, lineLeft -20,
        // ellipsis at x 150, ellipsis 10 wide. That gives textWidth 180 and a result of 40, or 30
        // when centered.
        @JvmStatic
        fun getEllipsisStartOffset(
            layout: Layout,
            i: Int,
            paint: Paint
        ): Float {
            val lineLeft = layout.getLineLeft(i)
            // Paragraph direction 1 is Layout.DIR_LEFT_TO_RIGHT.
            if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(i)
                val ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart) - lineLeft
                val textWidth = paint.measureText("\u2026") + ellipsisOffset
                return when (layout.getParagraphAlignment(i)) {
                    Layout.Alignment.ALIGN_CENTER -> ((layout.width - textWidth) / 2.0f) + Math.abs(lineLeft)
                    else -> (layout.width - textWidth) + Math.abs(lineLeft)
                }
            }
            return 0.0f
        }

        // Mirror case for right-to-left lines whose lineRight extends past the layout width. The
        // visible text runs from the ellipsis start to lineRight, plus the ellipsis width.
        // Example: width 200, lineRight 230, ellipsis at x 60, ellipsis 10 wide. That gives
        // textWidth 180 and a result of -30 - 20 = -50, or -30 - 10 = -40 when centered. Lines
        // without an ellipsis, in the other direction, or within the width return 0.
        @JvmStatic
        fun getEllipsisEndOffset(
            layout: Layout,
            i: Int,
            paint: Paint
        ): Float {
            if (layout.getEllipsisCount(i) > 0) {
                // Paragraph direction -1 is Layout.DIR_RIGHT_TO_LEFT.
                if (layout.getParagraphDirection(i) == -1 && layout.width < layout.getLineRight(i)) {
                    val lineStart = layout.getLineStart(i)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart)
                    val ellipsisOffset = layout.getLineRight(i) - primaryHorizontal
                    val textWidth = paint.measureText("\u2026") + ellipsisOffset
                    return when (layout.getParagraphAlignment(i)) {
                        Layout.Alignment.ALIGN_CENTER -> (layout.width - layout.getLineRight(i)) - ((layout.width - textWidth) / 2.0f)
                        else -> (layout.width - layout.getLineRight(i)) - (layout.width - textWidth)
                    }
                }
            }
            return 0.0f
        }

        // Returns the smaller of ints[2] - ints[0] and ints[3] - ints[1]; for example, [0, 0, 100,
        // 60] gives 60. An array with fewer than four entries throws
        // ArrayIndexOutOfBoundsException.
        @JvmStatic
        fun minDimension(ints: IntArray): Int =
            Math.min(ints[2] - ints[0], ints[3] - ints[1])

        // If either map is null, the other is returned as it is, which is null when both are null.
        // Otherwise a new mutable copy of map receives every entry of map2, so map2 wins on
        // duplicate keys and neither input is modified. Example: {a=1, b=2} merged with {b=3}
        // gives {a=1, b=3}.
        @JvmStatic
        fun mergeMaps(
            map: Map<Any?, Any?>?,
            map2: Map<Any?, Any?>?
        ): Map<Any?, Any?>? =
            if (map == null || map2 == null) {
                when {
                    map != null -> map
                    else -> map2
                }
            }
            else {
                map.toMutableMap()
                    .apply {
                        putAll(map2)
                    }
            }

        // Saturates instead of wrapping. 3_000_000_000 becomes Int.MAX_VALUE, -3_000_000_000
        // becomes Int.MIN_VALUE, and in-range values pass through unchanged.
        @JvmStatic
        fun toIntClamped(j: Long): Int =
            when {
                j > 2147483647L -> Integer.MAX_VALUE
                j < -2147483648L -> Integer.MIN_VALUE
                else -> j.toInt()
            }

        // Maps an HTTP status and body to a Response subtype. Statuses 200 and 408 ignore the
        // body. Statuses 400, 413 and 429 parse the body with JSONObject without catching, so text
        // that is not a JSON object throws JSONException from here. Any other status yields
        // Failure: a null or empty body gives an empty object, a JSON body is used as parsed, and
        // other text is wrapped. For example, 500 with oops gives {"error":"oops"}.
        @JvmStatic
        fun parseErrorResponse(
            i: Int,
            str: String?
        ): Response {
            if (i == 200) {
                return Success()
            }
            if (i == 400) {
                return BadRequest(JSONObject(str))
            }
            if (i == 413) {
                return TooLarge(JSONObject(str))
            }
            if (i == 429) {
                return RateLimited(JSONObject(str))
            }
            if (i == 408) {
                return Timeout()
            }
            var json = JSONObject()
            if (str != null && str.length != 0) {
                try {
                    json = JSONObject(str)
                } catch (e: Exception) {
                    json.put("error", str)
                }
            }
            return Failure(json)
        }

        // Turns remote settings into a PaywallConfig, filling each absent field from a local
        // default. A null or blank uri falls back to a resource URI. A null primaryToggle takes z,
        // and a null secondaryToggle takes true. Null product ids take the first entry of the
        // matching Products list, and a null or empty ids list takes a whole Products list.
        // first() throws NoSuchElementException on an empty fallback list, and the cast requires
        // that entry to be a String.
        @JvmStatic
        fun RemoteSettings.toPaywallConfig(
            context: App,
            z: Boolean
        ): PaywallConfig {
            val rawUri = uri
            val parsedUri: Uri
            // isBlank treats a whitespace-only value like null, so a uri of spaces also falls back
            // to the resource URI.
            if (rawUri != null && !rawUri.isBlank()) {
                parsedUri = Uri.parse(uri)
            } else {
                val resources = context.resources
                parsedUri = ResourceKit.resourceUri(resources, 2131755013)
            }
            val primary = primaryToggle ?: z
            val secondary = secondaryToggle ?: true
            var first = primaryId
            if (first == null) {
                first = (if (arrayOf("debug", "staging").contains("release")) Products.stagingPrimary
                else Products.releasePrimary).first() as String
            }
            var second = secondaryId
            if (second == null) {
                second = (if (arrayOf("debug", "staging").contains("release")) Products.stagingSecondary
                else Products.releaseSecondary).first() as String
            }
            var list = ids
            if (list == null || list.isEmpty()) {
                list = if (arrayOf("debug", "staging").contains("release")) {
                    Products.stagingList
                } else {
                    Products.releaseList
                }
            }
            return PaywallConfig(parsedUri, primary, secondary, first, second, list)
        }

        // Converts a collection of numbers into an IntArray. An IntList is copied straight from
        // its backing array over start until end. Any other collection is snapshotted with
        // toTypedArray, and each element is narrowed with Number.toInt. A Long of 2^32 + 5
        // therefore becomes 5, and a null or non-numeric element throws.
        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            if (collection is IntList) {
                // copyOfRange always allocates a new array, so the result never shares storage
                // with the IntList.
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            val values = collection.toTypedArray()
            val length = values.size
            val result = IntArray(length)
            for (index in 0 until length) {
                result[index] = (values[index] as Number).toInt()
            }
            return result
        }

        @JvmStatic
        fun equalInts(
            i: Int,
            i2: Int
        ): Boolean = i == i2

        // Tells whether offset i sits on a bidi direction change. Inside a line, it compares the
        // direction at i with the direction at i - 1. At the line's start or end, the previous
        // character may belong to another line, so the character's direction is compared with the
        // paragraph direction instead.
        @JvmStatic
        fun isBoundaryAt(
            g: LayoutResult,
            i: Int
        ): Boolean {
            val line = g.lineForOffset(i)
            return if (i != g.lineStart(line) && i != g.lineEnd(line, false)) {
                g.bidiDirection(i) != g.bidiDirection(i - 1)
            } else {
                g.paragraphDirection(i) != g.bidiDirection(i)
            }
        }

        // True for the seven punctuation categories that java.lang.Character reports: 20 dash, 21
        // start, 22 end, 23 connector, 24 other, 29 initial quote and 30 final quote. Taking an
        // Int code point lets supplementary characters be tested too. For example, '!' (other
        // punctuation) returns true and any letter returns false.
        @JvmStatic
        fun isPunctuation(i: Int): Boolean {
            val type = Character.getType(i)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        // Character.isWhitespace excludes the no-break space U+00A0, so 160 is accepted
        // explicitly. The other no-break spaces, U+2007 and U+202F, are still rejected.
        @JvmStatic
        fun isWhitespaceOrNbsp(i: Int): Boolean =
            Character.isWhitespace(i) || i == 160

        // Reads the first four bytes as a big-endian Int and ignores any further bytes. An array
        // shorter than four throws IllegalArgumentException, with the actual length in the
        // message. Bytes 1 to 3 are masked with 0xff to undo sign extension. Byte 0 needs no mask,
        // because shl 24 pushes its extended bits out of the Int. Example: 01 02 03 04 gives
        // 0x01020304, and FF FF FF FE gives -2.
        @JvmStatic
        fun readIntBigEndian(bs: ByteArray): Int {
            val large = bs.size >= 4
            val length = bs.size
            if (!large) {
                throw IllegalArgumentException(Shared.lenientFormat("array too small: %s < %s", length, 4))
            }
            return (bs[3].toInt() and 0xff) or ((bs[0].toInt() shl 24) or ((bs[1].toInt() and 0xff) shl 16)
                    or ((bs[2].toInt() and 0xff) shl 8))
        }

        // When z is false, throws Guava's VerifyException with the message Shared.lenientFormat(s,
        // arg). When z is true, nothing happens and no message is formatted.
        @JvmStatic
        fun verifyOrThrow(
            s: String,
            z: Boolean,
            arg: Any?
        ) {
            if (!z) {
                throw VerifyException(Shared.lenientFormat(s, arg))
            }
        }

        // An empty argument list returns the shared Collections.emptyList(). Otherwise an IntList
        // spans the whole vararg array, from 0 to its size.
        @JvmStatic
        fun immutableListOf(vararg objArr: Int): List<Int> =
            if (objArr.isEmpty()) Collections.emptyList() else IntList(objArr, 0, objArr.size)

        // True only for whitespace, including U+00A0, that is neither a line separator (type 13)
        // nor a paragraph separator (type 14) nor '\n'. A space, tab or '\r' returns true; '\n',
        // U+2028 and any non-whitespace return false.
        @JvmStatic
        fun isPrintableNonBreak(i: Int): Boolean {
            if (isWhitespaceOrNbsp(i)) {
                val type = Character.getType(i)
                if (type != 14 && type != 13 && i != 10) {
                    return true
                }
            }
            return false
        }

        // Replaces instead of stacking. Spans of the same class as objInput that sit exactly on
        // start..end with flags 33 (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) are removed, and then
        // objInput is set with those flags. Same-class spans with other bounds or flags stay, so
        // overlapping styling outside this exact range is kept.
        @JvmStatic
        fun replaceSpan(
            spanner: SpannableStringBuilder,
            objInput: Any,
            start: Int,
            end: Int
        ) {
            for (existing in spanner.getSpans(start, end, objInput.javaClass)) {
                if (spanner.getSpanStart(existing) == start && spanner.getSpanEnd(existing) == end
                    && spanner.getSpanFlags(existing) == 33
                ) {
                    spanner.removeSpan(existing)
                }
            }
            spanner.setSpan(objInput, start, end, 33)
        }

        // Narrows value to Int and hands Misc.checkArgument whether widening the result back
        // reproduces value. For example, 2_147_483_648 narrows to -2_147_483_648, so the
        // comparison fails and it is reported with the "Out of range" message.
        @JvmStatic
        fun checkedToInt(value: Long): Int {
            val result = value.toInt()
            Misc.checkArgument("Out of range: %s", value, result.toLong() == value)
            return result
        }

        // Resolves GenderViewModel from the current ViewModelStoreOwner and turns its state into a
        // Compose state. It then runs genderEffects for event and navigation wiring and renders
        // genderContent with the latest state value. navigator is the only parameter, so the whole
        // screen skips only when navigator is reported unchanged and the composer is skipping.
        @JvmStatic
        fun genderScreen(navigator: GenderNavigator, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1291968268)
            // Bits 1-2 of changed describe navigator, and 0 means "unknown", so the composer is
            // asked. The comparison uses equality when bit 3 is clear and identity when it is set,
            // and yields 4 for different or 2 for same. Example: changed 0 with an equal navigator
            // gives dirty 2, so (dirty and 3) == 2 and the body may be skipped.
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                // Throws IllegalStateException when no owner is provided through
                // LocalViewModelStoreOwner, so this screen has to be composed beneath one.
                val storeOwner = StoreOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ResourceKit.viewModelFactory(storeOwner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners that implement HasDefaultViewModelProviderFactory supply their default
                // creation extras; all other owners get the empty extras.
                val extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else EmptyExtras
                val created = com.google.common.util.concurrent.r_2.d0(GenderViewModel::class.java, storeOwner, factory, extras, composer)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val viewModel = created as GenderViewModel
                val actions = ScreenKit.rememberActions(viewModel, composer)
                val uiState = StateKit.collectState(viewModel.state, composer)
                // Shifting dirty left by 3 moves navigator's slot from bits 1-3 into bits 4-6, its
                // position as genderEffects' second parameter. viewModel's slot stays 0, so
                // genderEffects compares it itself. Example: dirty 2 becomes 16, meaning navigator
                // is unchanged.
                genderEffects(viewModel, navigator, composer, (dirty shl 3) and 0x70)
                // changed 0 leaves both slots unknown, so genderContent compares the new state
                // value and the actions instance on every call.
                genderContent(uiState.getValue() as GenderState, actions as Function1<Any?, Unit>, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Recomposes this screen with the same arguments.
                scope.updateScope({ c, _ -> genderScreen(navigator, c, changed or 1) })
            }
        }

        // Lays out the gender step as one full-size column padded by Layouts.insetsPadding. From
        // top to bottom it holds a selector, a title and subtitle, an image, male and female
        // options, a weighted spacer, a continue button and a 24 dp bottom gap. All interaction
        // goes through actionListener, wrapped in remembered callbacks that differ only in their
        // numeric tag. state.busy is forwarded to the continue button.
        @JvmStatic
        fun genderContent(state: GenderState, actionListener: Function1<Any?, Unit>, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1199707778)
            // state occupies bits 1-3 and actionListener bits 4-6, and both are compared by
            // identity. The skip test (dirty and 0x13) == 18 needs state's bit 2 and listener's
            // bit 16 set with bit 0 clear.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(actionListener)) 32 else 16
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val centerHorizontally = Alignments.CenterHorizontally
                val emptyModifier = EmptyModifier
                val columnModifier = Layouts.insetsPadding(UiModifier.fillMaxSize())
                val columnPolicy = Columns.measurePolicy(Arrangements.Top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                // On first composition the column node is created; afterwards it is reused. The
                // policy, the locals, the key hash and the materialized modifier are then applied
                // to it in a fixed order. The node stays open until the final endNode, so every
                // child emitted in between belongs to this column.
                val constructor = NodeSetters.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, columnPolicy, NodeSetters.f)
                RuntimeHelpers.set(composer, localMap, NodeSetters.e)
                val setKeyHash = NodeSetters.g
                // The key hash is written only on insertion, or when the stored value differs from
                // the current compoundKeyHash, instead of on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.a_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, materialized, NodeSetters.d)
                val labels = state.labels
                val fullWidth = emptyModifier.fillMaxWidth(1.0f)
                composer.startReplaceGroup(1073793759)
                // listenerBits equal to 32 means actionListener is known to have changed. Each
                // remembered callback below is rebuilt only then or on first composition, so the
                // children receive the same lambda instance across recompositions.
                val listenerBits = dirty and 0x70
                val nextChanged = listenerBits == 32
                var nextValue = composer.rememberedValue()
                val empty = Composers.Empty
                if (nextChanged || nextValue === empty) {
                    nextValue = ActionThunk(10, actionListener)
                    composer.updateRememberedValue(nextValue)
                }
                val onNext = nextValue as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1073798028)
                val selectChanged = listenerBits == 32
                var selectValue = composer.rememberedValue()
                if (selectChanged || selectValue === empty) {
                    selectValue = ActionSink(1, actionListener)
                    composer.updateRememberedValue(selectValue)
                }
                val onSelect = selectValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                UiSupport.selector(fullWidth, onNext, onSelect, labels, composer, 4102, 0)
                // UiSupport.isSmallScreen picks the value passed here: 24 on small screens and 64
                // otherwise.
                val title = kotlin.collections.a_2.p(emptyModifier, if (UiSupport.isSmallScreen(composer)) 24f else 64f, composer, 2131820788, composer)
                val accent = ThemeColors.accent
                val bold = Weight.bold
                val titleSize = Shared.sp(32)
                val titleLineHeight = Shared.sp(38)
                val titleStyle = StyleSpec(accent, titleSize, bold, null, 0L, 3, titleLineHeight, 16613368)
                // The title, subtitle, both options and the continue button all use the same 44 dp
                // horizontal padding, so their edges line up.
                val horizontalPadding = 44f
                Texts.text(
                    title,
                    emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1.0f),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                )
                val subtitle = kotlin.collections.a_2.p(emptyModifier, 8f, composer, 2131820787, composer)
                val subtitleColor = Graphics.color(2587638844L)
                val regular = Weight.regular
                val subtitleSize = Shared.sp(16)
                val subtitleLineHeight = Shared.sp(19)
                val subtitleStyle = StyleSpec(subtitleColor, subtitleSize, regular, null, 0L, 3, subtitleLineHeight, 16613368)
                Texts.text(
                    subtitle,
                    emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1.0f),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65532
                )
                val gap = 48f
                Layouts.spacer(composer, emptyModifier.height(gap.dp))
                val imageModifier = emptyModifier.fillMaxWidth(1.0f).height((if (UiSupport.isSmallScreen(composer)) 96f else 234f).dp)
                Controls.image(state.image, imageModifier, composer, 0)
                Layouts.spacer(composer, emptyModifier.height(gap.dp))
                val maleLabel = ResLabel(2131820785)
                val male = Gender.MALE
                val gender = state.gender
                // An option is marked selected only when state.gender equals its constant. Any
                // other value, including null, leaves both options unselected.
                val maleSelected = gender == male
                composer.startReplaceGroup(1073848047)
                val maleChanged = listenerBits == 32
                var maleValue = composer.rememberedValue()
                if (maleChanged || maleValue === empty) {
                    maleValue = ActionThunk(11, actionListener)
                    composer.updateRememberedValue(maleValue)
                }
                val onMale = maleValue as Function0<Unit>
                composer.endReplaceGroup()
                Controls.option(
                    maleLabel, maleSelected, onMale,
                    emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1.0f),
                    composer, 3072
                )
                Layouts.spacer(composer, emptyModifier.height(12.dp))
                val femaleLabel = ResLabel(2131820784)
                val femaleSelected = gender == Gender.FEMALE
                composer.startReplaceGroup(1073860785)
                val femaleChanged = listenerBits == 32
                var femaleValue = composer.rememberedValue()
                if (femaleChanged || femaleValue === empty) {
                    femaleValue = ActionThunk(12, actionListener)
                    composer.updateRememberedValue(femaleValue)
                }
                val onFemale = femaleValue as Function0<Unit>
                composer.endReplaceGroup()
                Controls.option(
                    femaleLabel, femaleSelected, onFemale,
                    emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1.0f),
                    composer, 3072
                )
                // The weighted spacer takes whatever height the column has left, which pushes the
                // continue button and the 24 dp gap to the bottom. When the content already fills
                // the column, it receives no height.
                Layouts.spacer(composer, ColumnWeights.weight(emptyModifier))
                val continueLabel = ResLabel(2131820783)
                val buttonModifier = emptyModifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth(1.0f)
                composer.startReplaceGroup(1073873640)
                val continueChanged = listenerBits == 32
                var continueValue = composer.rememberedValue()
                if (continueChanged || continueValue === empty) {
                    continueValue = ActionThunk(13, actionListener)
                    composer.updateRememberedValue(continueValue)
                }
                val onContinue = continueValue as Function0<Unit>
                composer.endReplaceGroup()
                Controls.actionButton(continueLabel, onContinue, buttonModifier, null, null, null, state.busy, null, null, composer, 384, 440)
                Layouts.spacer(composer, emptyModifier.height(24.dp))
                // Closes the column node opened before the children.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> genderContent(state, actionListener, c, changed or 1) })
            }
        }

        // Wires side effects for the gender screen without emitting any UI. It collects
        // viewModel.events through an EventCollector, giving it the lifecycle owner, minimum state
        // STARTED and an EventHandler bound to navigator. It forwards navigator.results into the
        // view model through a ViewModelSink. It installs a back handler built from BackLambda.
        // navigator must be a NavigatorImpl; any other implementation throws ClassCastException at
        // the cast below.
        @JvmStatic
        fun genderEffects(viewModel: GenderViewModel, navigator: GenderNavigator, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(575874953)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // navigator is compared by equality or by identity depending on bit 6 (0x40) of
                // changed. This is the same rule genderScreen applies with bit 3.
                dirty = dirty or if (if ((changed and 0x40) == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 32 else 16
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1304732453)
                // The handler is rebuilt when navigator's slot reads "changed", or when bit 6 is
                // set and the instance differs; otherwise the remembered EventHandler is reused.
                val navigatorChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(navigator))
                var handlerValue = composer.rememberedValue()
                val empty = Composers.Empty
                if (navigatorChanged || handlerValue === empty) {
                    handlerValue = EventHandler(navigator, null)
                    composer.updateRememberedValue(handlerValue)
                }
                val onEvent = handlerValue as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-702187004)
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                val minState = Lifecycle.State.STARTED
                val unit = Unit
                composer.startReplaceGroup(-1472233675)
                val events = viewModel.events
                // The collector lambda is recreated when the events source, the lifecycle owner,
                // the minimum state or the handler instance changes, so a new navigator reaches it
                // through a new handler.
                val ownerChanged = composer.changedInstance(events) or composer.changedInstance(lifecycleOwner)
                val effectChanged = composer.changed(minState) or ownerChanged or composer.changedInstance(onEvent)
                var effectValue = composer.rememberedValue()
                if (effectChanged || effectValue === empty) {
                    effectValue = EventCollector(events, lifecycleOwner, onEvent, null)
                    composer.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                Effects.launchedEffect(composer, unit, effect)
                composer.endReplaceGroup()
                composer.startReplaceGroup(1304750881)
                val sinkChanged = composer.changedInstance(viewModel)
                var sinkValue = composer.rememberedValue()
                if (sinkChanged || sinkValue === empty) {
                    sinkValue = ViewModelSink(viewModel, 1)
                    composer.updateRememberedValue(sinkValue)
                }
                val callback = sinkValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // The results channel is read from NavigatorImpl, so passing any other
                // GenderNavigator throws ClassCastException here.
                val navigatorImpl = navigator as NavigatorImpl
                composer.startReplaceGroup(-411052822)
                navigatorImpl.results.observe(callback, composer, 0)
                composer.endReplaceGroup()
                composer.startReplaceGroup(1304754769)
                val backChanged = composer.changedInstance(viewModel)
                var backValue = composer.rememberedValue()
                if (backChanged || backValue === empty) {
                    backValue = BackLambda(viewModel, 0)
                    composer.updateRememberedValue(backValue)
                }
                val onBack = backValue as Function0<Unit>
                composer.endReplaceGroup()
                UiSupport.backHandler(false, onBack, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> genderEffects(viewModel, navigator, c, changed or 1) })
            }
        }

        // Same wiring as genderEffects, but for the result screen, with three additions. A
        // coroutine scope is created once for this call site. A permission state for
        // WRITE_EXTERNAL_STORAGE reports back through a ResultSink on the view model. A
        // ResultHandler receives navigator, the permission state, the snackbar host, context,
        // scope, the value derived from context, and the view model.
        @JvmStatic
        fun resultEffects(
            viewModel: ResultViewModel,
            navigator: ResultNavigator,
            snackbarHostState: SnackbarState,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(1230774628)
            // There are three slots: viewModel in bits 1-3, navigator in 4-6 and snackbarHostState
            // in 7-9. The skip test needs (dirty and 0x93) == 146, meaning all three read "same"
            // (2 + 16 + 128) and the force bit 0 is clear.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (if ((changed and 0x40) == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(snackbarHostState)) 256 else 128
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                val activity = com.google.common.util.concurrent.q_2.I(context)
                var holderValue = composer.rememberedValue()
                val empty = Composers.Empty
                // The scope holder is created only while the slot is still empty, so later
                // recompositions reuse the same coroutine scope.
                if (holderValue === empty) {
                    val created = Effects.createCompositionScope(EmptyCoroutineContext, composer)
                    val holder = ScopeHolder(created)
                    composer.updateRememberedValue(holder)
                    holderValue = holder
                }
                val coroutineScope = (holderValue as ScopeHolder).scope
                composer.startReplaceGroup(1667021950)
                val permissionChanged = composer.changedInstance(viewModel)
                var permissionValue = composer.rememberedValue()
                if (permissionChanged || permissionValue === empty) {
                    permissionValue = ResultSink(viewModel, 0)
                    composer.updateRememberedValue(permissionValue)
                }
                val onPermission = permissionValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                val permissionState = UiSupport.rememberPermission("android.permission.WRITE_EXTERNAL_STORAGE", onPermission, composer)
                composer.startReplaceGroup(1667027858)
                // The handler captures seven values and is rebuilt when any of them changes.
                // navigator is checked by its slot or by identity, snackbarHostState when its slot
                // reads 256, and the remaining five through the composer's instance and equality
                // checks.
                val handlerChanged = ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(navigator))) or
                    composer.changed(permissionState) or ((dirty and 0x380) == 256) or
                    composer.changedInstance(context) or composer.changedInstance(coroutineScope) or
                    composer.changedInstance(viewModel) or composer.changedInstance(activity)
                var handlerValue = composer.rememberedValue()
                if (handlerChanged || handlerValue === empty) {
                    val handler = ResultHandler(navigator, permissionState, snackbarHostState, context, coroutineScope, activity, viewModel, null)
                    composer.updateRememberedValue(handler)
                    handlerValue = handler
                }
                val onEvent = handlerValue as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-702187004)
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                val minState = Lifecycle.State.STARTED
                val unit = Unit
                composer.startReplaceGroup(-1472233675)
                val events = viewModel.events
                val ownerChanged = composer.changedInstance(events) or composer.changedInstance(lifecycleOwner)
                val effectChanged = composer.changed(minState) or ownerChanged or composer.changedInstance(onEvent)
                var effectValue = composer.rememberedValue()
                if (effectChanged || effectValue === empty) {
                    effectValue = ResultCollector(events, lifecycleOwner, onEvent, null)
                    composer.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                Effects.launchedEffect(composer, unit, effect)
                composer.endReplaceGroup()
                composer.startReplaceGroup(1667076005)
                val sinkChanged = composer.changedInstance(viewModel)
                var sinkValue = composer.rememberedValue()
                if (sinkChanged || sinkValue === empty) {
                    sinkValue = ResultSink(viewModel, 1)
                    composer.updateRememberedValue(sinkValue)
                }
                val callback = sinkValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // The cast requires a ResultNavigatorImpl; any other ResultNavigator throws
                // ClassCastException here.
                val navigatorImpl = navigator as ResultNavigatorImpl
                composer.startReplaceGroup(1304076156)
                navigatorImpl.results.observe(callback, composer, 0)
                composer.endReplaceGroup()
                composer.startReplaceGroup(1667078698)
                val backChanged = composer.changedInstance(viewModel)
                var backValue = composer.rememberedValue()
                if (backChanged || backValue === empty) {
                    backValue = ResultBack(viewModel, 0)
                    composer.updateRememberedValue(backValue)
                }
                val onBack = backValue as Function0<Unit>
                composer.endReplaceGroup()
                UiSupport.backHandler(false, onBack, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> resultEffects(viewModel, navigator, snackbarHostState, c, changed or 1) })
            }
        }

        // A pager on top of a lazy layout, with orientation fixed to Horizontal and horizontal
        // alignment fixed to CenterHorizontally. The body validates beyondViewportPageCount, then
        // remembers several objects: an item provider derived from pageContent and key, a measure
        // policy, semantic state, a wrapped fling, a scroll spec and beyond-bounds state. It hands
        // the chained modifiers, the prefetch state and the measure policy to
        // ScreenKit.lazyLayout. Each remembered object is rebuilt only when one of its own inputs
        // changes.
        @JvmStatic
        fun pager(
            modifier: UiModifier,
            state: PagerController,
            contentPadding: ContentPadding,
            reverseLayout: Boolean,
            flingBehavior: Fling,
            userScrollEnabled: Boolean,
            beyondViewportPageCount: Int,
            pageSpacing: Float,
            pageSize: PageSizing,
            pageNestedScrollConnection: Connection,
            key: Function1<Any?, Any?>,
            verticalAlignment: VerticalAlignment,
            snapPosition: SnapPoint,
            pageContent: ComposableBlock,
            composer: ComposerImpl,
            changed: Int,
            changed1: Int
        ) {
            // Both values are fixed locals, yet they go through composer.changed like parameters.
            // They occupy slot 5 of dirty and slot 3 of dirty1.
            val orientation = Axis.Horizontal
            val horizontalAlignment = Alignments.CenterHorizontally
            composer.startRestartGroup(538371694)
            // dirty holds ten 3-bit slots: modifier, state, contentPadding, reverseLayout,
            // orientation, flingBehavior, userScrollEnabled, beyondViewportPageCount, pageSpacing
            // and pageSize. dirty1 holds six more: pageNestedScrollConnection, key,
            // horizontalAlignment, verticalAlignment, snapPosition and pageContent. An unknown
            // slot becomes 4 when the composer reports a change and 2 when it does not.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(state)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(contentPadding)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(reverseLayout)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changed(orientation)) 16384 else 8192
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or if (composer.changed(flingBehavior)) 131072 else 65536
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or if (composer.changed(userScrollEnabled)) 1048576 else 524288
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or if (composer.changed(beyondViewportPageCount)) 8388608 else 4194304
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or if (composer.changed(pageSpacing)) 67108864 else 33554432
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or if (composer.changed(pageSize)) 536870912 else 268435456
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(pageNestedScrollConnection)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or if (composer.changedInstance(key)) 32 else 16
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or if (composer.changed(horizontalAlignment)) 256 else 128
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or if (composer.changed(verticalAlignment)) 2048 else 1024
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or if (composer.changed(snapPosition)) 16384 else 8192
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or if (composer.changedInstance(pageContent)) 131072 else 65536
            }
            // 0x12492493 selects the "same" bit of each of the ten slots (2, 16, 128, ...) plus
            // bit 0. Since 306783378 is 0x12492492, the body is skipped only when every slot reads
            // "same" and the force bit is clear. 0x12493 and 74898 (0x12492) apply the same test
            // to dirty1's six slots.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Checked only after the skip test, so a negative count throws when the body runs.
                // A skipped call means the same, already accepted value was passed again.
                if (beyondViewportPageCount < 0) {
                    val message = kotlin.collections.a_2.n(
                        beyondViewportPageCount,
                        "beyondViewportPageCount should be greater than or equal to 0, you selected "
                    )
                    throw IllegalArgumentException(message.toString())
                }
                // stateBitsDirty equal to 32 means state changed. Both StateLambda holders are
                // rebuilt only then, or on first composition.
                val stateBitsDirty = dirty and 0x70
                val countChangedState = stateBitsDirty == 32
                var countValue = composer.rememberedValue()
                val empty = Composers.Empty
                if (countChangedState || countValue === empty) {
                    countValue = StateLambda(state, 1)
                    composer.updateRememberedValue(countValue)
                }
                val pageCount = countValue as Function0<Any?>
                val shifted = dirty shr 3
                val stateBits = shifted and 0xe
                val snapBits = dirty1 shr 12
                // providerFlags repacks state's slot into bits 1-3, pageContent's slot (bits 16-18
                // of dirty1) into bits 4-6, and key's slot into bits 7-9.
                val providerFlags = stateBits or (snapBits and 0x70) or ((dirty1 shl 3) and 0x380)
                val latestContent = RuntimeHelpers.rememberUpdatedState(pageContent, composer)
                val latestKey = RuntimeHelpers.rememberUpdatedState(key, composer)
                // Slot test used throughout, with v as the slot's three bits. A value of 4 counts
                // as changed outright. Values 2 and 6 count as unchanged without asking. Anything
                // else asks composer.changed. The holders from rememberUpdatedState and the
                // pageCount lambda are always compared directly.
                val providerChanged = ((((providerFlags and 0xe) xor 6) > 4 && composer.changed(state)) || (providerFlags and 6) == 4) or
                    composer.changed(latestContent) or composer.changed(latestKey) or composer.changed(pageCount)
                var providerValue = composer.rememberedValue()
                if (providerChanged || providerValue === empty) {
                    // Two derived-state holders are chained with the structural policy: the first
                    // builds the item provider from content, key and page count, and the second
                    // wraps it together with state. The result is stored as a KProperty0 reference
                    // to the wrapper State's value, so every read returns the current provider.
                    RuntimeHelpers.beforeDerivedState()
                    val policy = Sentinel.structuralPolicy
                    val itemProvider = RuntimeHelpers.derivedStateOf(policy, ItemProviderLambda(latestContent, latestKey, pageCount, 0))
                    RuntimeHelpers.beforeDerivedState()
                    val wrappedProvider = RuntimeHelpers.derivedStateOf(policy, ProviderWrapperLambda(0, itemProvider, state))
                    providerValue = StateValueRef(0, wrappedProvider, State::class.java, "value", "getValue()Ljava/lang/Object;", 0)
                    composer.updateRememberedValue(providerValue)
                }
                val itemProviderRef = providerValue as KProperty0<*>
                var holderValue = composer.rememberedValue()
                // Not keyed on any input; the coroutine scope is created once and then reused for
                // as long as this slot exists.
                if (holderValue === empty) {
                    val created = Effects.createCompositionScope(EmptyCoroutineContext, composer)
                    val holder = ScopeHolder(created)
                    composer.updateRememberedValue(holder)
                    holderValue = holder
                }
                val coroutineScope = (holderValue as ScopeHolder).scope
                val pageCountChanged = stateBitsDirty == 32
                var pageCountValue = composer.rememberedValue()
                if (pageCountChanged || pageCountValue === empty) {
                    pageCountValue = StateLambda(state, 0)
                    composer.updateRememberedValue(pageCountValue)
                }
                val pageCountProvider = pageCountValue as Function0<Any?>
                val reverseBits = dirty and 0x1c00
                val shifted6 = dirty shr 6
                val shifted18 = dirty1 shl 18
                // policyFlags keeps state, contentPadding, reverseLayout and orientation in place
                // at bits 4-15. It moves beyondViewportPageCount, pageSpacing and pageSize down to
                // bits 16-24, and lifts horizontalAlignment and verticalAlignment from dirty1 into
                // bits 25-30. Each test below can then read one slot at a fixed mask.
                val policyFlags = (0xfff0 and dirty) or (shifted6 and 0x70000) or (shifted6 and 0x380000) or
                    (shifted6 and 0x1c00000) or (shifted18 and 0xe000000) or (shifted18 and 0x70000000)
                val policyChanged1 = ((((policyFlags and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyFlags and 0x30) == 32) or
                    ((((policyFlags and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (policyFlags and 0x180) == 256) or
                    ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.changed(reverseLayout)) || (policyFlags and 0xc00) == 2048) or
                    ((((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.changed(orientation)) || (policyFlags and 0x6000) == 16384)
                val policyChanged2 = ((((0xe000000 and policyFlags) xor 0x6000000) > 67108864 && composer.changed(horizontalAlignment)) ||
                    (policyFlags and 0x6000000) == 67108864) or policyChanged1 or
                    ((((0x70000000 and policyFlags) xor 0x30000000) > 536870912 && composer.changed(verticalAlignment)) ||
                        (policyFlags and 0x30000000) == 536870912) or
                    ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.changed(pageSpacing)) ||
                        (policyFlags and 0x180000) == 1048576)
                val policyChanged3 = ((((0x1c00000 and policyFlags) xor 0xc00000) > 8388608 && composer.changed(pageSize)) ||
                    (policyFlags and 0xc00000) == 8388608) or policyChanged2 or
                    ((((snapBits and 0xe) xor 6) > 4 && composer.changed(snapPosition)) || (snapBits and 6) == 4) or
                    composer.changed(pageCountProvider)
                // Applies the same slot test to beyondViewportPageCount, now at bits 16-18 of
                // policyFlags.
                val countChanged = if ((((policyFlags and 0x70000) xor 0x30000) <= 131072 || !composer.changed(beyondViewportPageCount)) &&
                    (policyFlags and 0x30000) != 131072
                ) {
                    false
                } else {
                    true
                }
                // Any changed input, or a different coroutine scope instance, replaces the
                // PagerMeasurePolicy; otherwise the remembered policy is passed to the layout
                // again.
                val measureChanged = policyChanged3 or countChanged or composer.changedInstance(coroutineScope)
                var policyValue = composer.rememberedValue()
                val scope = coroutineScope
                if (measureChanged || policyValue === empty) {
                    policyValue = PagerMeasurePolicy(
                        state, contentPadding, reverseLayout, pageSpacing, pageSize, itemProviderRef,
                        pageCountProvider, verticalAlignment, beyondViewportPageCount, snapPosition, scope
                    )
                    composer.updateRememberedValue(policyValue)
                }
                val measurePolicy = policyValue as Function2<Any?, Any?, Any?>
                // Rebuilt when state changes. The constant false passed to SemanticStateLambda is
                // also run through composer.changed, and it never differs after the first
                // composition.
                val semanticChanged = (((stateBits xor 6) > 4 && composer.changed(state)) || (shifted and 6) == 4) or composer.changed(false)
                var semanticValue = composer.rememberedValue()
                if (semanticChanged || semanticValue === empty) {
                    semanticValue = SemanticStateLambda(state, false, 0)
                    composer.updateRememberedValue(semanticValue)
                }
                val semanticState = semanticValue as SemanticState
                // The wrapped fling is rebuilt when state changes or when flingBehavior's slot,
                // masked with 0x70000, reads 131072 ("changed").
                val flingChanged = (if (stateBitsDirty == 32) 1 else 0) or (if ((dirty and 0x70000) == 131072) 1 else 0)
                var flingValue = composer.rememberedValue()
                if (flingChanged != 0 || flingValue === empty) {
                    flingValue = WrappedFling(flingBehavior, state)
                    composer.updateRememberedValue(flingValue)
                }
                val wrappedFling = flingValue as WrappedFling
                // The BringSpec comes from a composition local, so providing a different value
                // higher in the tree rebuilds ScrollSpec.
                val bringSpec = composer.consume(BringSpecs.local) as BringSpec
                val specChanged = (stateBitsDirty == 32) or composer.changed(bringSpec)
                var specValue = composer.rememberedValue()
                if (specChanged || specValue === empty) {
                    specValue = ScrollSpec(state, bringSpec)
                    composer.updateRememberedValue(specValue)
                }
                val scrollSpec = specValue as ScrollSpec
                val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                    itemProviderRef, semanticState, orientation, userScrollEnabled, reverseLayout
                )
                val emptyModifier = EmptyModifier
                // SemanticsBlock semantics are attached only while user scrolling is enabled;
                // otherwise the chain continues with the empty modifier.
                val semanticsModifier = if (userScrollEnabled) {
                    layoutModifier.then(Semantics.semantics(emptyModifier, false, SemanticsBlock(false, state, scope)))
                } else {
                    layoutModifier.then(emptyModifier)
                }
                // boundsFlags pairs state's slot in bits 1-3 with beyondViewportPageCount's slot,
                // which dirty shr 18 moves from bits 22-24 down to 4-6.
                val boundsFlags = stateBits or ((dirty shr 18) and 0x70)
                val boundsChanged = (if ((((boundsFlags and 0xe) xor 6) > 4 && composer.changed(state)) || (boundsFlags and 6) == 4) 1 else 0) or
                    (if ((((boundsFlags and 0x70) xor 0x30) <= 32 || !composer.changed(beyondViewportPageCount)) &&
                        (boundsFlags and 0x30) != 32
                    ) 0 else 1)
                var boundsValue = composer.rememberedValue()
                if (boundsChanged != 0 || boundsValue === empty) {
                    boundsValue = BeyondBoundsState(state, beyondViewportPageCount)
                    composer.updateRememberedValue(boundsValue)
                }
                val beyondBoundsState = boundsValue as BeyondBoundsState
                val layoutDirection = composer.consume(LocalLayoutDirection) as Direction
                // The modifier chain is built from the inside out. Semantics come first, then
                // beyond-bounds handling with the layout direction, then scrolling with the
                // wrapped fling and scroll spec, then pointer input keyed on state. Finally, the
                // result is passed on together with pageNestedScrollConnection.
                ScreenKit.lazyLayout(
                    itemProviderRef,
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        Widgets.scrollable(
                            Shared.beyondBoundsModifier(
                                semanticsModifier, beyondBoundsState, state.beyondBoundsInfo, reverseLayout,
                                layoutDirection, orientation, userScrollEnabled, composer,
                                0x200 or reverseBits or ((dirty shl 3) and 0x70000) or (dirty and 0x380000)
                            ),
                            state, orientation, userScrollEnabled, reverseLayout, wrappedFling,
                            state.interactionSource, scrollSpec, composer, 0
                        ).then(PointerInput.pointerInput(emptyModifier, state, PointerBlock(state, null))),
                        pageNestedScrollConnection,
                        null
                    ),
                    state.prefetchState,
                    measurePolicy,
                    composer,
                    0
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda is assigned to block directly. It resends changed with bit 0
                // set, so the body runs, and passes changed1 through as received.
                restartScope.block = { c, _ ->
                    pager(
                        modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled,
                        beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, key,
                        verticalAlignment, snapPosition, pageContent, c, changed or 1, changed1
                    )
                }
            }
        }

        // Draws a column at most 364 dp wide inside a box. The column holds an optional toggle
        // row, a full-width button labelled from info, a primary button, a row of two text links
        // and a 4 dp spacer with Layouts.navigationPadding. Every action goes through
        // actionListener under a distinct numeric tag. The first button's callback also captures
        // the value obtained from LocalContext.
        @JvmStatic
        fun actionPanel(
            checked: Boolean,
            showToggle: Boolean,
            info: PanelInfo?,
            maxWidth: Float,
            actionListener: Function1<Any?, Unit>,
            modifier: UiModifier,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(-1922994956)
            // There are six slots: checked, showToggle, info, maxWidth, actionListener and
            // modifier. The skip test (dirty and 0x12493) == 74898 requires all six to read "same"
            // with bit 0 clear.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(checked)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(showToggle)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(info)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(maxWidth)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changedInstance(actionListener)) 16384 else 8192
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 131072 else 65536
            }
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // When checked is false, the modifier is passed through an extra call together
                // with ColorValue.transparent and RectangleShape. When checked is true, it is used
                // as given.
                val boxModifier = if (!checked) androidx.compose.foundation.a_2.b(modifier, ColorValue.transparent, RectangleShape) else modifier
                val boxPolicy = Boxes.measurePolicy(Alignments.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                val constructor = NodeSetters.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.f
                RuntimeHelpers.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.e
                RuntimeHelpers.set(composer, boxLocals, setLocalMap)
                val setKeyHash = NodeSetters.g
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    kotlin.collections.a_2.z(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.d
                RuntimeHelpers.set(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val emptyModifier = EmptyModifier
                // The column width is the smaller of 364 and maxWidth, in dp. For example,
                // maxWidth 300 gives 300 dp and maxWidth 500 gives 364 dp.
                val columnModifier = boxScope.a(emptyModifier.width((Math.min(364f, maxWidth)).dp), Alignments.Center)
                val centerHorizontally = Alignments.CenterHorizontally
                val columnPolicy = Columns.measurePolicy(Arrangements.Top, centerHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, columnPolicy, setMeasurePolicy)
                RuntimeHelpers.set(composer, columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    kotlin.collections.a_2.z(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, columnMaterialized, setModifier)
                // The !! turns a null lookup result into a NullPointerException during
                // composition, so the panel needs a context for which the lookup returns a value.
                val activity = com.google.common.util.concurrent.q_2.I(composer.consume(LocalContext) as Context)!!
                // The toggle has its own replace group. Flipping showToggle then inserts or
                // removes only this group's slots, while the remembered callbacks after it keep
                // their positions.
                composer.startReplaceGroup(1757891060)
                val empty = Composers.Empty
                if (showToggle) {
                    composer.startReplaceGroup(1757895730)
                    val toggleChanged = (dirty and 0xe000) == 16384
                    var toggleValue = composer.rememberedValue()
                    if (toggleChanged || toggleValue === empty) {
                        toggleValue = ActionSink(20, actionListener)
                        composer.updateRememberedValue(toggleValue)
                    }
                    val onToggle = toggleValue as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    Misc.toggleRow((dirty and 0xe) or 0x180, composer, emptyModifier.fillMaxWidth(1.0f), onToggle, checked)
                    Layouts.spacer(composer, emptyModifier.height(16.dp))
                }
                composer.endReplaceGroup()
                // A null info, or a null label, yields an empty label instead of failing.
                val label = info?.label ?: ""
                val textLabel = TextLabel(label)
                composer.startReplaceGroup(1757906358)
                val listenerBits = 0xe000 and dirty
                // Rebuilt when actionListener changes or when a different activity instance is
                // seen.
                val activityChanged = (listenerBits == 16384) or composer.changedInstance(activity)
                var activityValue = composer.rememberedValue()
                if (activityChanged || activityValue === empty) {
                    activityValue = ActivityAction(actionListener, activity, 0)
                    composer.updateRememberedValue(activityValue)
                }
                val onActivityAction = activityValue as Function0<Unit>
                composer.endReplaceGroup()
                Controls.actionButton(
                    textLabel, onActivityAction, emptyModifier.fillMaxWidth(1.0f),
                    null, null, null, false, null, null, composer, 384, 504
                )
                val secondaryText = com.google.common.util.concurrent.r_2.Z(2131820975, composer)
                composer.startReplaceGroup(1757914924)
                val secondaryChanged = listenerBits == 16384
                var secondaryValue = composer.rememberedValue()
                if (secondaryChanged || secondaryValue === empty) {
                    secondaryValue = Invoker(4, actionListener)
                    composer.updateRememberedValue(secondaryValue)
                }
                val onSecondary = secondaryValue as Function0<Unit>
                composer.endReplaceGroup()
                primaryButton(secondaryText, onSecondary, emptyModifier.fillMaxWidth(1.0f), composer, 384)
                val smallGap = 4f
                Layouts.spacer(composer, emptyModifier.height(smallGap.dp))
                val rowPolicy = Rows.measurePolicy(Arrangements.spacedBy(12.dp), Alignments.CenterVertically, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, rowPolicy, setMeasurePolicy)
                RuntimeHelpers.set(composer, rowLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    kotlin.collections.a_2.z(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, rowMaterialized, setModifier)
                val firstLink = com.google.common.util.concurrent.r_2.Z(2131821056, composer)
                val dark = ColorValue.dark
                val firstColor = ColorValue.withAlpha(0.54f, dark)
                val regular = Weight.regular
                val firstSize = Shared.sp(14)
                val firstLineHeight = Shared.sp(16)
                val firstStyle = StyleSpec(firstColor, firstSize, regular, null, 0L, 0, firstLineHeight, 16646136)
                composer.startReplaceGroup(-1314685053)
                val firstChanged = listenerBits == 16384
                var firstValue = composer.rememberedValue()
                if (firstChanged || firstValue === empty) {
                    firstValue = Invoker(5, actionListener)
                    composer.updateRememberedValue(firstValue)
                }
                val onFirst = firstValue as Function0<Unit>
                composer.endReplaceGroup()
                Texts.text(
                    firstLink,
                    androidx.compose.foundation.c_2.c(emptyModifier, false, null, onFirst, 7).padding(vertical = smallGap.dp),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstStyle, composer, 0, 0, 65532
                )
                val secondLink = com.google.common.util.concurrent.r_2.Z(2131820992, composer)
                val secondColor = ColorValue.withAlpha(0.54f, dark)
                val secondSize = Shared.sp(14)
                val secondLineHeight = Shared.sp(16)
                val secondStyle = StyleSpec(secondColor, secondSize, regular, null, 0L, 0, secondLineHeight, 16646136)
                composer.startReplaceGroup(-1314667066)
                val secondChanged = listenerBits == 16384
                var secondValue = composer.rememberedValue()
                if (secondChanged || secondValue === empty) {
                    secondValue = Invoker(6, actionListener)
                    composer.updateRememberedValue(secondValue)
                }
                val onSecond = secondValue as Function0<Unit>
                composer.endReplaceGroup()
                Texts.text(
                    secondLink,
                    androidx.compose.foundation.c_2.c(emptyModifier, false, null, onSecond, 7).padding(vertical = smallGap.dp),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondStyle, composer, 0, 0, 65532
                )
                // Closes the row. The spacer after it belongs to the column, and the next two
                // endNode calls close the column and then the box, matching the three
                // startReusableNode calls.
                composer.endNode()
                Layouts.spacer(composer, Layouts.navigationPadding(emptyModifier).height(smallGap.dp))
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> actionPanel(checked, showToggle, info, maxWidth, actionListener, modifier, c, changed or 1) })
            }
        }

        // Shows a title with 8 dp horizontal padding, a 12 dp gap and a full-width next button
        // inside a full-width column. The button's callback wraps actionListener. changed comes
        // first in the parameter list, but the slots still put actionListener in bits 1-3 and
        // modifier in 4-6.
        @JvmStatic
        fun nextSection(changed: Int, composer: ComposerImpl, modifier: UiModifier, actionListener: Function1<Any?, Unit>) {
            composer.startRestartGroup(2090810696)
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(actionListener)) 4 else 2) or changed else changed
            val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty
            if ((flags and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val columnModifier = modifier.fillMaxWidth(1.0f)
                val columnPolicy = Columns.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val constructor = NodeSetters.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, columnPolicy, NodeSetters.f)
                RuntimeHelpers.set(composer, localMap, NodeSetters.e)
                val setKeyHash = NodeSetters.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.a_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, materialized, NodeSetters.d)
                val title = com.google.common.util.concurrent.r_2.Z(2131821042, composer)
                val emptyModifier = EmptyModifier
                com.google.common.util.concurrent.r_2.m(title, false, emptyModifier.padding(horizontal = 8.dp), 0L, composer, 432)
                Layouts.spacer(composer, emptyModifier.height(12.dp))
                composer.startReplaceGroup(-310223751)
                // Tests (flags and 0xe) == 4 because actionListener is in the first slot here,
                // unlike in the content functions, where it is in the second.
                val listenerChanged = (flags and 0xe) == 4
                var nextValue = composer.rememberedValue()
                if (listenerChanged || nextValue === Composers.Empty) {
                    nextValue = ActionThunk(4, actionListener)
                    composer.updateRememberedValue(nextValue)
                }
                val onNext = nextValue as Function0<Unit>
                composer.endReplaceGroup()
                NextButtons.nextButton(onNext, emptyModifier.fillMaxWidth(1.0f), composer, 48)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> nextSection(changed or 1, c, modifier, actionListener) })
            }
        }

        // Centers a 30 dp circular progress indicator in a box whose modifier receives
        // ThemeColors.surface and Shapes.rounded(20). modifier is the only tracked value, so the
        // indicator skips when modifier is unchanged.
        @JvmStatic
        fun loadingIndicator(modifier: UiModifier, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1108810853)
            // The slot computation and the skip test are folded into one expression: modifier's
            // slot ends up in bits 1-2, and a value of 2 there means unchanged.
            if ((((if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) and 3) == 2) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val center = Alignments.Center
                val boxModifier = androidx.compose.foundation.a_2.b(modifier, ThemeColors.surface, Shapes.rounded(20))
                val boxPolicy = Boxes.measurePolicy(center, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val constructor = NodeSetters.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, boxPolicy, NodeSetters.f)
                RuntimeHelpers.set(composer, localMap, NodeSetters.e)
                val setKeyHash = NodeSetters.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.a_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, materialized, NodeSetters.d)
                Progress.circular(
                    EmptyModifier.size(30.dp),
                    ColorValue.withAlpha(0.3f, ThemeColors.foreground), 3f, ColorValue.light, 0, composer, 3462, 16
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> loadingIndicator(modifier, c, changed or 1) })
            }
        }

        // Resolves ResultViewModel the same way genderScreen resolves its view model. It keeps one
        // remembered SnackbarState for this call site and passes that same instance to both
        // resultEffects and resultContent.
        @JvmStatic
        fun resultScreen(navigator: ResultNavigator, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(2114797041)
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                val storeOwner = StoreOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ResourceKit.viewModelFactory(storeOwner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else EmptyExtras
                val created = com.google.common.util.concurrent.r_2.d0(ResultViewModel::class.java, storeOwner, factory, extras, composer)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val viewModel = created as ResultViewModel
                val actions = ScreenKit.rememberActions(viewModel, composer)
                val uiState = StateKit.collectState(viewModel.state, composer)
                composer.startReplaceGroup(1204808102)
                var snackbarValue = composer.rememberedValue()
                if (snackbarValue === Composers.Empty) {
                    snackbarValue = SnackbarState()
                    composer.updateRememberedValue(snackbarValue)
                }
                val snackbarHostState = snackbarValue as SnackbarState
                composer.endReplaceGroup()
                // navigator's slot moves to bits 4-6. snackbarHostState's slot is set to 0x180,
                // which resultEffects neither re-checks nor treats as changed, because the
                // remembered host stays the same instance. viewModel's slot stays 0, so the callee
                // compares it itself.
                resultEffects(viewModel, navigator, snackbarHostState, composer, ((dirty shl 3) and 0x70) or 0x180)
                // 384 is 0x180, which gives snackbarHostState the same treatment in resultContent.
                // The state and actionListener slots stay 0 and are compared there.
                resultContent(uiState.getValue() as ResultState, actions as Function1<Any?, Unit>, snackbarHostState, composer, 384)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> resultScreen(navigator, c, changed or 1) })
            }
        }

        // Builds the result screen inside an outer full-size box. An inset inner box holds the
        // main column, a top-end box for the expandable button, and a bottom-centered snackbar
        // host. state.overlayVisible and the overlay content go to the last call in the outer box.
        // The column stacks a header with undo and redo, a weighted gallery, an options row,
        // progress steps and a footer. Every callback wraps actionListener under its own tag.
        @JvmStatic
        fun resultContent(
            state: ResultState,
            actionListener: Function1<Any?, Unit>,
            snackbarHostState: SnackbarState,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(1222243543)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(actionListener)) 32 else 16
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changed(snackbarHostState)) 256 else 128) else dirty
            // Inverted form of the usual skip test: the body runs unless all three slots read
            // "same" (2, 16, 128), the force bit is clear and the composer is skipping.
            if ((flags and 0x93) != 146 || !composer.skipping) {
                val items: List<ResultItem> = state.items
                val emptyModifier = EmptyModifier
                // The outer box and the column share this fillMaxSize modifier; the inner box adds
                // insets padding on top of it.
                val fillMaxSize: UiModifier = UiModifier.fillMaxSize()
                val topStart = Alignments.TopStart
                val outerPolicy = Boxes.measurePolicy(topStart, false)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerMaterialized = composer.materialize(fillMaxSize)
                val constructor = NodeSetters.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.f
                RuntimeHelpers.set(composer, outerPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.e
                RuntimeHelpers.set(composer, outerLocals, setLocalMap)
                val setKeyHash = NodeSetters.g
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    kotlin.collections.a_2.z(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.d
                RuntimeHelpers.set(composer, outerMaterialized, setModifier)
                val innerModifier = Layouts.insetsPadding(fillMaxSize)
                val innerPolicy = Boxes.measurePolicy(topStart, false)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = composer.materialize(innerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, innerPolicy, setMeasurePolicy)
                RuntimeHelpers.set(composer, innerLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    kotlin.collections.a_2.z(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, innerMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val columnPolicy = Columns.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, columnPolicy, setMeasurePolicy)
                RuntimeHelpers.set(composer, columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    kotlin.collections.a_2.z(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, columnMaterialized, setModifier)
                composer.startReplaceGroup(1094001667)
                // Every remembered callback in this body is rebuilt only when listenerBits is 32,
                // the value for a changed actionListener.
                val listenerBits = flags and 0x70
                val undoChanged = listenerBits == 32
                var undoValue = composer.rememberedValue()
                val empty = Composers.Empty
                if (undoChanged || undoValue === empty) {
                    undoValue = Invoker(19, actionListener)
                    composer.updateRememberedValue(undoValue)
                }
                val onUndo = undoValue as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1094004707)
                val redoChanged = listenerBits == 32
                var redoValue = composer.rememberedValue()
                if (redoChanged || redoValue === empty) {
                    redoValue = Invoker(20, actionListener)
                    composer.updateRememberedValue(redoValue)
                }
                val onRedo = redoValue as Function0<Unit>
                composer.endReplaceGroup()
                val canUndo = state.canUndo
                val canRedo = state.canRedo
                StateKit.header(state.position, state.count, canUndo, canRedo, onUndo, onRedo, composer, 0)
                val sectionGap = 12f
                Layouts.spacer(composer, emptyModifier.height(sectionGap.dp))
                composer.startReplaceGroup(1094022471)
                val galleryFirstChanged = listenerBits == 32
                var galleryFirstValue = composer.rememberedValue()
                if (galleryFirstChanged || galleryFirstValue === empty) {
                    galleryFirstValue = Invoker(21, actionListener)
                    composer.updateRememberedValue(galleryFirstValue)
                }
                val onGalleryFirst = galleryFirstValue as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1094025734)
                val gallerySecondChanged = listenerBits == 32
                var gallerySecondValue = composer.rememberedValue()
                if (gallerySecondChanged || gallerySecondValue === empty) {
                    gallerySecondValue = Invoker(22, actionListener)
                    composer.updateRememberedValue(gallerySecondValue)
                }
                val onGallerySecond = gallerySecondValue as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1094028747)
                val galleryItemChanged = listenerBits == 32
                var galleryItemValue = composer.rememberedValue()
                if (galleryItemChanged || galleryItemValue === empty) {
                    galleryItemValue = ActionSink(23, actionListener)
                    composer.updateRememberedValue(galleryItemValue)
                }
                val onGalleryItem = galleryItemValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // The gallery takes the column's leftover height through its weight, so the
                // header, options, steps and footer keep their own sizes.
                val galleryModifier = ColumnWeights.weight(emptyModifier).fillMaxWidth(1.0f)
                val filter = state.filter
                val loading = state.loading
                ResourceKit.gallery(
                    items, state.selection, state.options, state.position, filter, loading,
                    onGalleryFirst, onGallerySecond, onGalleryItem, galleryModifier, composer, 0
                )
                Layouts.spacer(composer, emptyModifier.height(sectionGap.dp))
                val rowModifier = emptyModifier.fillMaxWidth(1.0f)
                composer.startReplaceGroup(1094044146)
                val rowFirstChanged = listenerBits == 32
                var rowFirstValue = composer.rememberedValue()
                if (rowFirstChanged || rowFirstValue === empty) {
                    rowFirstValue = ActionSink(21, actionListener)
                    composer.updateRememberedValue(rowFirstValue)
                }
                val onRowFirst = rowFirstValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1094047506)
                val rowSecondChanged = listenerBits == 32
                var rowSecondValue = composer.rememberedValue()
                if (rowSecondChanged || rowSecondValue === empty) {
                    rowSecondValue = ActionSink(22, actionListener)
                    composer.updateRememberedValue(rowSecondValue)
                }
                val onRowSecond = rowSecondValue as Function1<Any?, Unit>
                composer.endReplaceGroup()
                Widgets.optionsRow(items, state.position, state.selection, onRowFirst, onRowSecond, rowModifier, composer, 196608)
                val smallGap = 8f
                Layouts.spacer(composer, emptyModifier.height(smallGap.dp))
                // indexOfLast returns -1 when no element matches, so lastMarked is -1 when neither
                // type is present. Example: a checkpoint at index 2 and a milestone at index 5
                // give 5.
                val lastCheckpoint = items.indexOfLast { it is CheckpointItem }
                val lastMilestone = items.indexOfLast { it is MilestoneItem }
                val lastMarked = Math.max(lastCheckpoint, lastMilestone)
                val stepColor = ColorValue.dark
                val stepsModifier = emptyModifier.fillMaxWidth(1.0f)
                Shared.progressSteps(state.count, state.position, lastMarked, stepColor, stepsModifier, composer, 27648)
                Layouts.spacer(composer, emptyModifier.height(24.dp))
                val footerPadding = 44f
                val footerModifier = emptyModifier.padding(start = footerPadding.dp, end = footerPadding.dp, bottom = 20.dp).fillMaxWidth(1.0f)
                composer.startReplaceGroup(1094072259)
                val footerChanged = listenerBits == 32
                var footerValue = composer.rememberedValue()
                if (footerChanged || footerValue === empty) {
                    footerValue = Invoker(17, actionListener)
                    composer.updateRememberedValue(footerValue)
                }
                val onFooter = footerValue as Function0<Unit>
                composer.endReplaceGroup()
                EntryKit.footer(state.footer, onFooter, footerModifier, composer, 0)
                // Closes the column. The box that follows is its sibling inside the inner box.
                composer.endNode()
                val fabBoxModifier = boxScope.a(emptyModifier.padding(top = 48.dp, end = 16.dp), Alignments.TopEnd)
                val fabPolicy = Boxes.measurePolicy(topStart, false)
                val fabKeyHash = composer.compoundKeyHash
                val fabLocals = composer.currentCompositionLocalMap
                val fabMaterialized = composer.materialize(fabBoxModifier)
                val fabConstructor = NodeSetters.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(fabConstructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(composer, fabPolicy, NodeSetters.f)
                RuntimeHelpers.set(composer, fabLocals, NodeSetters.e)
                val fabSetKeyHash = NodeSetters.g
                if (composer.inserting || composer.rememberedValue() != fabKeyHash) {
                    kotlin.collections.a_2.z(fabKeyHash, composer, fabKeyHash, fabSetKeyHash)
                }
                RuntimeHelpers.set(composer, fabMaterialized, NodeSetters.d)
                val transparent = ColorValue.transparent
                val fabModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 200f, 0.0f, 2)
                composer.startReplaceGroup(1094091164)
                val fabChanged = listenerBits == 32
                var fabValue = composer.rememberedValue()
                if (fabChanged || fabValue === empty) {
                    fabValue = Invoker(18, actionListener)
                    composer.updateRememberedValue(fabValue)
                }
                val onFab = fabValue as Function0<Unit>
                composer.endReplaceGroup()
                val fabContent = ComposableBlocks.remember(-610772224, FabContent(7, state, actionListener), composer)
                ExpandableButtons.button(
                    state.fabExpanded, onFab, fabModifier, 0L, null, null, null, transparent,
                    0.0f, 0.0f, null, fabContent, composer, 12583296, 48
                )
                // Closes the button box. The snackbar host is emitted next, after the column and
                // the button box, into the inner box.
                composer.endNode()
                // (flags shr 6) and 0xe moves snackbarHostState's slot from bits 7-9 to bits 1-3,
                // its position as the host's first argument.
                Material.snackbarHost(
                    snackbarHostState,
                    boxScope.a(emptyModifier.padding(smallGap.dp), Alignments.BottomCenter),
                    ResultLambdas.snackbar,
                    composer,
                    ((flags shr 6) and 0xe) or 0x180
                )
                // Closes the inner box, so the overlay call below is the last child of the outer
                // box.
                composer.endNode()
                val overlayModifier = UiModifier.fillMaxSize()
                val overlay = ResultLambdas.overlay
                androidx.compose.animation.a_2.b(state.overlayVisible, overlayModifier, null, null, null, overlay, composer, 196656, 28)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> resultContent(state, actionListener, snackbarHostState, c, changed or 1) })
            }
        }

        // Draws the chip's content on a surface with 100 percent corner radii on all four corners,
        // 8 dp horizontal and 12 dp vertical padding, and elevation argument 6. A null data.color
        // falls back to transparent. data is compared by equality or identity depending on bit 3,
        // as in the screen functions.
        @JvmStatic
        fun chip(data: ChipData, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-1133591983)
            if ((((if ((changed and 6) == 0) {
                    (if (if ((changed and 8) == 0) composer.changed(data) else composer.changedInstance(data)) 4 else 2) or changed
                } else {
                    changed
                }) and 3) == 2) && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val padding = EmptyModifier.padding(horizontal = 8.dp, vertical = 12.dp)
                val corner = PercentCorner(100)
                val shape = RoundedShape(corner, corner, corner, corner)
                val color = data.color
                Surfaces.surface(
                    padding, shape, color?.value ?: ColorValue.transparent, 0L, 0.0f, 6f, null,
                    ComposableBlocks.remember(-1059785428, ChipContent(data, 2), composer),
                    composer, 12779526, 88
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> chip(data, c, changed or 1) })
            }
        }

        // Draws a switch from checked and onCheckedChange, with fixed colors from
        // Material.switchColors. The switch itself receives EmptyModifier. The modifier argument
        // only flows into the restart lambda when the body was skipped.
        @JvmStatic
        fun toggleSwitch(changed: Int, composer: ComposerImpl, modifier: UiModifier, onCheckedChange: Function1<Any?, Unit>, checked: Boolean) {
            composer.startRestartGroup(1162736501)
            val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(checked)) 4 else 2) else changed
            // or 0x180 sets the third slot to a constant, so it never takes part in change checks.
            val flags = (if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onCheckedChange)) 32 else 16) else dirty) or 0x180
            val usedModifier: UiModifier
            if ((flags and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val emptyModifier = EmptyModifier
                // flags and 0x3fe passes the slots in bits 1-9 (checked, onCheckedChange and the
                // constant third slot) on to the switch unchanged.
                androidx.compose.material3.a_2.a(
                    checked, onCheckedChange, emptyModifier, null, false,
                    Material.switchColors(
                        Graphics.color(4294967295L), Graphics.color(4287466723L), Graphics.color(4287466723L),
                        Graphics.color(4286149758L), ThemeColors.trackOff, Graphics.color(4286149758L), composer, 65416
                    ),
                    null, composer, flags and 0x3fe
                )
                usedModifier = emptyModifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> toggleSwitch(changed or 1, c, usedModifier, onCheckedChange, checked) })
            }
        }

        // Hosts selectable content. A Registrar comes from Misc.rememberSaveable with
        // Registrar.saver, and one SelectionManager is created per call site. Each composition
        // pushes the current haptics, clipboard, toolbar, selection callback and selection into
        // the manager. It then wraps content in a context menu around a SelectionArea, and
        // registers DisposeLambda through a disposable effect keyed on the manager.
        @JvmStatic
        fun selectionContainerWithState(
            modifier: UiModifier,
            selection: SelectionValue?,
            onSelectionChange: Function1<Any?, Unit>,
            content: ComposableBlock,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(2078139907)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(selection)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(onSelectionChange)) 256 else 128
            }
            if ((((if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(content)) 2048 else 1024) else dirty) and 0x493) == 1170) &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val registrar = Misc.rememberSaveable(arrayOf<Any?>(), Registrar.saver, RegistrarInit.instance, composer, 3072, 4) as Registrar
                var managerValue = composer.rememberedValue()
                val empty = Composers.Empty
                if (managerValue === empty) {
                    managerValue = SelectionManager(registrar)
                    composer.updateRememberedValue(managerValue)
                }
                val manager = managerValue as SelectionManager
                // These fields are reassigned on every composition, so the manager always uses the
                // current composition-local values and forwards to the newest onSelectionChange.
                manager.haptics = composer.consume(LocalHapticFeedback) as Feedback
                manager.clipboard = composer.consume(LocalClipboardManager) as Clipboard
                manager.toolbar = composer.consume(LocalTextToolbar) as Toolbar
                manager.onSelectionChange = SelectionCallback(15, manager, onSelectionChange)
                // The caller's selection is written into the manager on every composition, whether
                // or not it changed.
                manager.setSelection(selection)
                ContextMenus.contextMenu(
                    manager,
                    ComposableBlocks.remember(-123806316, SelectionArea(registrar, modifier, manager, content, 0), composer),
                    composer,
                    48
                )
                val managerChanged = composer.changedInstance(manager)
                var disposeValue = composer.rememberedValue()
                if (managerChanged || disposeValue === empty) {
                    disposeValue = DisposeLambda(manager, 0)
                    composer.updateRememberedValue(disposeValue)
                }
                Effects.disposableEffect(manager, disposeValue as Function1<Any?, Any?>, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> selectionContainerWithState(modifier, selection, onSelectionChange, content, c, changed or 1) })
            }
        }

        // Keeps the selection in a remembered mutable state that starts as null. It reads that
        // state and passes it to selectionContainerWithState, together with a StateSetter that
        // writes back into it. changed or 6 marks modifier's slot as fixed, so only content is
        // compared. The body then substitutes EmptyModifier, which the restart lambda captures.
        @JvmStatic
        fun selectionContainer(modifier: UiModifier, content: ComposableBlock, composer: ComposerImpl, changed: Int) {
            var usedModifier = modifier
            composer.startRestartGroup(-1075498320)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 32 else 16
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                usedModifier = EmptyModifier
                var stateValue = composer.rememberedValue()
                val empty = Composers.Empty
                if (stateValue === empty) {
                    stateValue = RuntimeHelpers.mutableStateOf(null)
                    composer.updateRememberedValue(stateValue)
                }
                val selectionState = stateValue as MutableState
                val current = selectionState.getValue() as SelectionValue?
                var setterValue = composer.rememberedValue()
                if (setterValue === empty) {
                    setterValue = StateSetter(selectionState, 4)
                    composer.updateRememberedValue(setterValue)
                }
                // modifier's slot stays in bits 1-3. selection's slot is left 0, so the callee
                // compares it. The setter's slot is 0x180 because the setter is remembered once.
                // content's slot moves from bits 4-6 to bits 10-12 through shl 6.
                selectionContainerWithState(
                    usedModifier, current, setterValue as Function1<Any?, Unit>, content, composer,
                    (dirty and 0xe) or 0x180 or ((dirty shl 6) and 0x1c00)
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restartModifier = usedModifier
                scope.updateScope({ c, _ -> selectionContainer(restartModifier, content, c, changed or 1) })
            }
        }

        // A 64 dp tall Material button with shape Shapes.rounded(48), colors built from
        // ColorValue.light and ThemeColors.accent, and text drawn through ButtonLabel. (flags shr
        // 3) and 0xe moves onClick's slot from bits 4-6 into bits 1-3, its position as
        // Material.button's first argument.
        @JvmStatic
        fun primaryButton(text: String, onClick: Function0<Unit>, modifier: UiModifier, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1507114597)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onClick)) 32 else 16
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty
            if ((flags and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val colors = Buttons.colors(ColorValue.light, ThemeColors.accent, 0L, 0L, composer, 12)
                val shape = Shapes.rounded(48)
                Material.button(
                    onClick, modifier.height(64.dp), false, shape, colors,
                    null, null, null, null,
                    ComposableBlocks.remember(-156614648, ButtonLabel(text, 2), composer),
                    composer, ((flags shr 3) and 0xe) or 0x30000000, 484
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope({ c, _ -> primaryButton(text, onClick, modifier, c, changed or 1) })
            }
        }
    }
}
