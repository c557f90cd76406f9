/*
 * Dispatches a one-argument callback on caseId, casting the captured target and payload, and
 * usually the call argument, to what that case needs. The cases fall into groups: removals of a
 * waiter, awaiter, frame task or cache entry done under the owner's lock; builders that return a
 * DisposeAction, two of them after registering component callbacks; placement, drawing and
 * layer-scaling blocks; key handlers that return whether an event was handled; menu and
 * accessibility builders; and font resolution with result caching. Case 23 creates a case 22
 * instance as its draw step, and cases 27 and 28 delegate to private helpers. Most cases return
 * Unit.
 */
package app.callbacks

import android.content.Context
import animation.AnimatedFloat
import caches.LruStore
import codes.IntCodes
import composables.ComposableBlock
import coroutines.PendingContinuation
import drawcache.DrawCacheScope
import drawing.DrawingScope
import drawnodes.DrawCallback
import editing.SessionRecord
import focusing.FocusDriver
import fonts.DefaultFamilySpec
import fonts.FontResolver
import fonts.GenericFamilySpec
import fonts.TypefaceQuery
import fonts.TypefaceResult
import geometry.SizeMath
import graphics.GraphicsMath
import graphics.LayerScope
import graphics.OutlineShape
import graphics.ShapeSpec
import ime.ImeRequest
import interaction.InteractionRecord
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import keys.KeyEventBox
import keys.KeyInput
import kotlin.jvm.internal.Lambda
import layout.PlaceableItem
import layout.PlacementContext
import locks.LockToken
import material.ColorSupplier
import material.ExpandableState
import material.ScaleMath
import menus.MenuItemsScope
import menus.MenuVisibility
import platform.AndroidClipboardAccess
import platform.BoundContentLambda
import platform.ChoreographerClock
import platform.ConfigurationCallbacks
import platform.FrameCallbackTask
import platform.FrameScheduler
import platform.InputSession
import platform.LifecycleBoundComposition
import platform.MemoryCallbacks
import platform.PlatformKeyboardControl
import platform.TextInputHost
import platform.ViewTreeOwners
import pointer.PointerChange
import ranges.TextRangeOps
import runtime.AwaiterList
import runtime.CompositionDriver
import runtime.DriverPhase
import runtime.FloatCell
import runtime.FrameAwaiter
import runtime.ObservableValue
import runtime.StateCell
import runtime.TrackingComposition
import selection.EditorMenuAction
import selection.SelectionAdjustment
import selection.SelectionController
import selection.SelectionGestureHandler
import selection.SelectionRange
import selection.SelectionTracker
import selection.TrackerMenuAction
import semantics.AccessibilityActionEntry
import semantics.AccessibilityActionKeys
import semantics.SemanticsEntries
import sets.ObjectBag
import sheets.SheetActionLambda
import sheets.SheetController
import sheets.SheetPosition
import tasks.TaskScope
import textfield.EditorState
import textfield.HandleMode
import textfield.LayoutHolder
import textfield.MenuItemKind
import textfield.TextFieldKit
import transition.TransitionEndpoint
import transition.TransitionSegment
import transitionstate.TransitionHolder
import typefaces.TypefaceFactory
import units.PackedOffset
import waiting.WaiterRegistry

/**
 * Single-argument callback whose behaviour is selected by [caseId].
 */
class MultiCaseLambda(val caseId: Int, val target: Any?, val payload: Any?) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Used by case 27: removes the waiter from the registry's list while holding the registry
     * lock; the call argument is ignored, and removing a waiter that is not in the list changes
     * nothing.
     */
    private fun removeObserver(it: Any?): Any {
        val registry = target as WaiterRegistry
        val lock = registry.lock
        val waiter = payload as PendingContinuation
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            (registry.waiters as ArrayList<Any?>).remove(waiter)
        }
        return Unit
    }

    // Records the close cause (with a non-cancellation failure suppressed into it) and marks the driver shut down.
    private fun shutDown(it: Any?): Any {
        val throwable = it as Throwable?
        val driver = target as CompositionDriver
        val lock = driver.stateLock
        val cause = payload as Throwable?
        synchronized(lock) {
            // Example: a payload IOException with an IllegalStateException argument ends with the
            // latter suppressed inside the former; a CancellationException argument, or a null on
            // either side, adds nothing.
            if (cause != null && throwable != null) {
                val suppressed = if (throwable is CancellationException) null else throwable
                if (suppressed != null) {
                    cause.addSuppressed(suppressed)
                }
            }
            // closeCause is written even when the payload is null, and both writes happen inside
            // stateLock so the cause and the ShutDown phase change together.
            driver.closeCause = cause
            driver.phaseFlow.updateState(null, DriverPhase.ShutDown)
        }
        return Unit
    }

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Removes the payload key from the holder's keys, then returns a DisposeAction
                // built with code 0 over the same holder and key.
                val holder = target as StateProviderHolder
                holder.keys.remove(payload)
                return DisposeAction(0, holder, payload)
            }

            1 -> {
                // Indexes the payload list with the numeric argument and discards the element; an
                // out-of-range index throws, and otherwise the result is null.
                val index = (p1 as Number).toInt()
                (payload as List<*>)[index]
                return null
            }

            2 -> {
                val nativeEvent = (p1 as KeyEventBox).nativeEvent
                var handled = false
                // The event is handled only when all three checks pass: handle mode Selection, key
                // code 4 and an event type matching 1; the selection is then cleared and true
                // returned, and otherwise false.
                if ((target as EditorState).handleMode() == HandleMode.Selection &&
                    nativeEvent.keyCode == 4 &&
                    IntCodes.matches(KeyInput.eventType(nativeEvent), 1)
                ) {
                    (payload as SelectionController).deselect(null)
                    handled = true
                }
                return handled
            }

            3 -> {
                val scope = p1 as PlacementContext
                val offsetsProvider = (payload as LayoutHolder).offsetsProvider
                // placementsFor may return null, and then nothing is placed; each pair holds a
                // placeable and an optional offset thunk evaluated during this pass, with a null
                // thunk placing at packed offset 0L.
                val placements = TextFieldKit.placementsFor(target as List<*>, offsetsProvider)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        val placeable = pair.component1() as PlaceableItem
                        val offset = pair.component2() as Function0<*>?
                        PlacementContext.placeAt(
                            scope,
                            placeable,
                            if (offset != null) (offset.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }
                return Unit
            }

            // D-pad keys from a physical device move focus; the center key shows the keyboard.
            4 -> {
                val nativeEvent = (p1 as KeyEventBox).nativeEvent
                val device = nativeEvent.device
                var handled = false
                // Only events from a non-virtual device that supports source 513, with an event
                // type matching 2 and a source other than 257, go further; all others return
                // false.
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    IntCodes.matches(KeyInput.eventType(nativeEvent), 2) && nativeEvent.source != 257
                ) {
                    // Key codes 19 to 22 are tested in that order, each sending a different
                    // argument to the focus driver and returning its result.
                    val isUp = TextFieldKit.isKey(19, nativeEvent)
                    val focusDriver = target as FocusDriver
                    if (isUp) {
                        handled = (focusDriver as androidx.compose.ui.focus.b_2).d(5)
                    } else if (TextFieldKit.isKey(20, nativeEvent)) {
                        handled = (focusDriver as androidx.compose.ui.focus.b_2).d(6)
                    } else if (TextFieldKit.isKey(21, nativeEvent)) {
                        handled = (focusDriver as androidx.compose.ui.focus.b_2).d(3)
                    } else if (TextFieldKit.isKey(22, nativeEvent)) {
                        handled = (focusDriver as androidx.compose.ui.focus.b_2).d(4)
                    } else if (TextFieldKit.isKey(23, nativeEvent)) {
                        // For key code 23 the result is true even when no keyboard controller is
                        // present.
                        val keyboard = (payload as EditorState).keyboard
                        if (keyboard != null) {
                            (keyboard as PlatformKeyboardControl).show()
                        }
                        handled = true
                    }
                }
                return handled
            }

            5 -> {
                // Does no work itself; it only wraps the cell and record in a DisposeAction with
                // code 1.
                val cell = target as StateCell
                val record = payload as InteractionRecord
                return DisposeAction(1, cell, record)
            }

            6 -> {
                val scope = p1 as PlacementContext
                // Fixed placements use their stored packed offsets and are placed first; deferred
                // ones follow, their offset thunks running only now, with a null thunk meaning 0L.
                // Either list may be null and is then skipped.
                val fixed = target as ArrayList<*>?
                if (fixed != null) {
                    val size = fixed.size
                    for (index in 0 until size) {
                        val pair = fixed[index] as Pair<*, *>
                        PlacementContext.placeAt(
                            scope,
                            pair.component1() as PlaceableItem,
                            (pair.component2() as PackedOffset).packed
                        )
                    }
                }
                val deferred = payload as ArrayList<*>?
                if (deferred != null) {
                    val size = deferred.size
                    for (index in 0 until size) {
                        val pair = deferred[index] as Pair<*, *>
                        val placeable = pair.component1() as PlaceableItem
                        val offset = pair.component2() as Function0<*>?
                        PlacementContext.placeAt(
                            scope,
                            placeable,
                            if (offset != null) (offset.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }
                return Unit
            }

            7 -> {
                val context = target as Context
                // Registration goes to the application context, while the returned DisposeAction
                // (code 3 here, code 4 for the memory callbacks in case 8) keeps the original
                // context and the same callbacks object.
                val applicationContext = context.applicationContext
                val callbacks = payload as ConfigurationCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposeAction(3, context, callbacks)
            }

            8 -> {
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = payload as MemoryCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposeAction(4, context, callbacks)
            }

            9 -> {
                val inputHost = payload as TextInputHost
                // Returns a new InputSession for the request whose dispose callback is a
                // DispatchLambda with code 16 over the input host.
                val onDispose = DispatchLambda(inputHost, 16)
                val request = target as ImeRequest
                return InputSession(request, onDispose)
            }

            // Closes every live session connection, then stops platform input.
            10 -> {
                val session = target as InputSession
                synchronized(session.lock) {
                    // disposed is set first, under the session lock, before any connection is
                    // closed.
                    session.disposed = true
                    val references = session.references
                    val count = references.size
                    // The count is checked first because a do-while runs its body at least once;
                    // references whose record has been collected are skipped.
                    if (count > 0) {
                        val items = references.items
                        var index = 0
                        do {
                            val record = (items[index] as WeakReference<*>).get() as SessionRecord?
                            if (record != null) {
                                val connection = record.connection
                                if (connection != null) {
                                    record.close(connection)
                                    // Clearing the field after close leaves the record without a
                                    // connection, so a later pass finds nothing to close.
                                    record.connection = null
                                }
                            }
                        } while (++index < count)
                    }
                    session.references.clear()
                }
                (payload as TextInputHost).inputService.platformInput.stopInput()
                return Unit
            }

            11 -> {
                val scheduler = target as FrameScheduler
                val task = payload as FrameCallbackTask
                synchronized(scheduler.lock) {
                    // Removes the task from the scheduler's list under its lock; case 12 instead
                    // removes the task from the Choreographer directly.
                    scheduler.callbacks.remove(task)
                }
                return Unit
            }

            12 -> {
                (target as ChoreographerClock).choreographer.removeFrameCallback(payload as FrameCallbackTask)
                return Unit
            }

            13 -> {
                val owners = p1 as ViewTreeOwners
                val composition = target as LifecycleBoundComposition
                // Nothing happens after disposal. Otherwise lastContent always takes the new
                // block; the first call stores the owners' lifecycle and passes the composition to
                // it, and later calls set content on the original composition, wrapped in
                // BoundContentLambda and a ComposableBlock, only when the lifecycle check against
                // CREATED passes.
                if (!composition.disposed) {
                    val lifecycle = owners.lifecycleOwner.j()
                    val content = payload as ComposableBlock
                    composition.lastContent = content
                    if (composition.attachedLifecycle == null) {
                        composition.attachedLifecycle = lifecycle
                        lifecycle.a(composition)
                    } else if (lifecycle.k().a(androidx.lifecycle.q_2.CREATED)) {
                        val boundContent = BoundContentLambda(composition, content, 1)
                        val block = ComposableBlock(-2000640158, boundContent, true)
                        composition.original.setContent(block)
                    }
                }
                return Unit
            }

            14 -> {
                val change = p1 as PointerChange
                val position = change.position
                val adjustment = payload as SelectionAdjustment
                // The change is consumed only when the handler accepts a drag at this position
                // with the payload's adjustment.
                if ((target as SelectionGestureHandler).handlesDrag(position, adjustment)) {
                    change.consume()
                }
                return Unit
            }

            15 -> {
                val range = p1 as SelectionRange
                (target as SelectionTracker).updateSelection(range)
                @Suppress("UNCHECKED_CAST")
                (payload as Function1<Any?, Any?>).invoke(range)
                return Unit
            }

            16 -> {
                val scope = p1 as MenuItemsScope
                val tracker = payload as SelectionTracker
                // Kind 2 is enabled while something is selected and kind 4 while not everything
                // is; both actions share the menu and tracker and differ only by code.
                val hasSelection = tracker.hasSelection()
                val menu = target as MenuVisibility
                MenuItemsScope.addItem(scope, MenuItemKind(2), hasSelection, TrackerMenuAction(menu, tracker, 0))
                val notAllSelected = !tracker.isAllSelected()
                MenuItemsScope.addItem(scope, MenuItemKind(4), notAllSelected, TrackerMenuAction(menu, tracker, 1))
                listOf(Unit, Unit)
                return Unit
            }

            17 -> {
                val scope = p1 as MenuItemsScope
                val controller = target as SelectionController
                val collapsed = TextRangeOps.isCollapsed(controller.currentValue().selection)
                val editable = controller.editable
                // Kind 1 needs a non-collapsed selection and an editable field; kind 2 needs only
                // the non-collapsed selection.
                val canCut = !collapsed && editable.value as Boolean
                val menu = payload as MenuVisibility
                MenuItemsScope.addItem(scope, MenuItemKind(1), canCut, EditorMenuAction(menu, controller, 0))
                MenuItemsScope.addItem(scope, MenuItemKind(2), !collapsed, EditorMenuAction(menu, controller, 1))
                val canPaste = if (editable.value as Boolean) {
                    val clipboard = controller.clipboard
                    if (clipboard != null) {
                        val description = (clipboard as AndroidClipboardAccess).clipboardManager.primaryClipDescription
                        description?.hasMimeType("text/*") ?: false
                    } else {
                        false
                    }
                } else {
                    false
                }
                MenuItemsScope.addItem(scope, MenuItemKind(3), canPaste, EditorMenuAction(menu, controller, 2))
                // Example: for text of length 5, a selection from 0 to 5 has length 5 and disables
                // kind 4, while 1 to 3 has length 2 and enables it.
                val notAllSelected = TextRangeOps.length(controller.currentValue().selection) !=
                    controller.currentValue().annotated.text.length
                MenuItemsScope.addItem(scope, MenuItemKind(4), notAllSelected, EditorMenuAction(menu, controller, 3))
                return Unit
            }

            18 -> {
                val entries = p1 as SemanticsEntries
                val controller = target as SheetController
                val anchoredState = controller.anchoredState
                // Adds no actions while the sheet is Hidden. Otherwise dismiss is always added;
                // expand is added at HalfExpanded, and collapse only elsewhere when a HalfExpanded
                // anchor exists, so an expanded sheet without that anchor offers dismiss alone.
                if ((anchoredState.currentValueCell as ObservableValue).value != SheetPosition.Hidden) {
                    val taskScope = payload as TaskScope
                    val dismissAction = SheetActionLambda(controller, taskScope, 1)
                    entries.set(AccessibilityActionKeys.dismiss, AccessibilityActionEntry(null, dismissAction))
                    val current = (anchoredState.currentValueCell as ObservableValue).value
                    val halfExpanded = SheetPosition.HalfExpanded
                    if (current == halfExpanded) {
                        val expandAction = SheetActionLambda(controller, taskScope, 2)
                        entries.set(AccessibilityActionKeys.expand, AccessibilityActionEntry(null, expandAction))
                    } else if (anchoredState.anchors().positions.containsKey(halfExpanded)) {
                        val collapseAction = SheetActionLambda(controller, taskScope, 3)
                        entries.set(AccessibilityActionKeys.collapse, AccessibilityActionEntry(null, collapseAction))
                    }
                }
                return Unit
            }

            19 -> {
                // Same as case 1: the element is read and dropped, and null is returned.
                val index = (p1 as Number).toInt()
                (payload as List<*>)[index]
                return null
            }

            20 -> {
                val layerScope = p1 as LayerScope
                val sheetOffset = ((target as ExpandableState).dragState.offsetCell as FloatCell).readFloat()
                val height = SizeMath.height(layerScope.size)
                // The guard skips NaN offsets or heights and a zero height, which the origin
                // division below would otherwise divide by.
                if (!sheetOffset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = ((payload as AnimatedFloat).currentValue() as Number).toFloat()
                    layerScope.setScaleX(ScaleMath.scaleX(layerScope, progress))
                    layerScope.setScaleY(ScaleMath.scaleY(layerScope, progress))
                    // The vertical origin is (offset + height) / height: offset 200 and height 800
                    // give 1.25, horizontally centred at 0.5.
                    layerScope.setTransformOrigin(GraphicsMath.transformOrigin(0.5f, (sheetOffset + height) / height))
                }
                return Unit
            }

            21 -> {
                val next = p1 as TransitionEndpoint
                val initial = payload as TransitionEndpoint
                // Builds a segment from the payload's initial endpoint to the new one and
                // publishes it through the holder's segment state.
                val segment = TransitionSegment(initial, next)
                (target as TransitionHolder).segmentState.value = segment
                return Unit
            }

            22 -> {
                val drawingScope = p1 as DrawingScope
                // The colour is read from the supplier on each draw, not when the lambda is built.
                val color = (payload as ColorSupplier).value()
                GraphicsMath.drawOutline(drawingScope, target as OutlineShape, color)
                return Unit
            }

            23 -> {
                val cacheScope = p1 as DrawCacheScope
                val size = cacheScope.cacheParams.size()
                val layoutDirection = cacheScope.cacheParams.layoutDirection
                // The outline is built once per cache pass from the cached size and layout
                // direction and reused by the case 22 draw lambda on each draw.
                val outline = (target as ShapeSpec).createOutline(size, layoutDirection, cacheScope)
                val colorSupplier = payload as ColorSupplier
                val drawOutline = MultiCaseLambda(22, outline, colorSupplier)
                return cacheScope.onDrawBehind(DrawCallback(drawOutline, 2))
            }

            24 -> {
                val resolver = target as FontResolver
                val query = payload as TypefaceQuery
                val family = query.family
                // A null family counts as default, as does a DefaultFamilySpec; both create the
                // typeface with a null name.
                val isDefault = if (family == null) true else family is DefaultFamilySpec
                val style = query.style
                val weight = query.weight
                val result: TypefaceResult? = when {
                    isDefault -> TypefaceResult(TypefaceFactory.create(null, weight, style), true)
                    // A generic family resolves by its name ("serif", "monospace", ...). Any other
                    // family throws.
                    family is GenericFamilySpec -> TypefaceResult(TypefaceFactory.create(family.name, weight, style), true)
                    else -> null
                }
                // Both resolvable outcomes are built with the flag true, which case 25 reads as
                // cacheable.
                if (result == null) {
                    throw IllegalStateException("Could not load font")
                }
                return result
            }

            25 -> {
                val result = p1 as TypefaceResult
                val cache = target as LockedCache
                val lock = cache.lock as LockToken
                val query = payload as TypefaceQuery
                synchronized(lock) {
                    // A cacheable result is stored under its query, and any other result removes
                    // that query's entry; both happen under the cache lock.
                    if (result.cacheable) {
                        (cache.store as LruStore).put(query, result)
                    } else {
                        (cache.store as LruStore).remove(query)
                    }
                }
                return Unit
            }

            26 -> {
                val awaiterList = target as AwaiterList
                val lock = awaiterList.lock
                val awaiter = payload as FrameAwaiter
                synchronized(lock) {
                    // The flag is reset to 0 only when the last awaiter leaves, inside the same
                    // lock, so it stays consistent with the list.
                    awaiterList.awaiters.remove(awaiter)
                    if (awaiterList.awaiters.isEmpty()) {
                        awaiterList.awaitersFlag.set(0)
                    }
                }
                return Unit
            }

            // Case 27 ignores the call argument; case 28 treats it as a possible failure to
            // suppress into the close cause.
            27 -> return removeObserver(it = p1)

            28 -> return shutDown(it = p1)

            else -> {
                (target as TrackingComposition).recordRead(p1)
                // Fallback for case 29 and above and for negative ids: the argument is recorded as
                // a read on the composition and also added to the read set when one is given; a
                // null payload skips only the set.
                val readSet = payload as ObjectBag?
                readSet?.add(p1)
                return Unit
            }
        }
    }
}
