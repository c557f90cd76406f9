/*
 * Stores a composable target, two arguments and a change mask, and when invoked with a composer
 * casts each captured value to the types the selected case expects and calls one host or layout
 * function. The case is fixed at construction: the four-argument constructor always produces case
 * 8 and takes the content first, while the five-argument one accepts any case id. invoke ignores
 * its second argument, and the flags it passes on come only from the captured mask after
 * CompositionFlags.refresh. A capture that does not match the chosen case fails with
 * ClassCastException when invoked, not when constructed.
 */
package app.callbacks

import composables.ComposableBlock
import entries.EntryRecord
import entryhost.EntryContent
import keys.KeyInput
import kotlin.jvm.internal.Lambda
import layout.SubcomposeHost
import layout.SubcomposeHostState
import material.BarLayoutState
import material.MaterialLayouts
import material.PanelLayoutState
import menus.MenuHost
import menus.MenuPlacement
import modifiers.AlignmentSpec
import modifiers.ElementModifier
import nodes.RootOwner
import platform.HostServices
import platform.LocalsProvider
import runtime.ComposerHandle
import runtime.CompositionFlags
import saving.SaveableHolder
import selection.SelectionController
import selection.SelectionMenuState
import textfield.KeyedContentHost
import textfield.TextFieldKit
import windows.WindowOptions

/**
 * Re-invokes a composable selected by [caseId] with its captured arguments and refreshed change flags.
 */
class ComposableContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke; 13 and every other value not matched, including negatives,
     * fall to the else branch that opens a menu popup.
     */
    val caseId: Int
    /**
     * Typed only as Function; each branch casts it to the arity its callee expects, for example
     * Function3 for the bar and panel layouts and Function1 for the keyed host.
     */
    val content: Function<*>
    val arg1: Any?
    val arg0: Any?
    val changedFlags: Int

    /**
     * Always builds case 8, with arg1 taken before arg0 so that case 8 hands them to render in the
     * order they were given here.
     */
    constructor(content: ComposableBlock, arg1: Any?, arg0: Any?, changedFlags: Int) : super(2) {
        this.caseId = 8
        this.content = content
        this.arg1 = arg1
        this.arg0 = arg0
        this.changedFlags = changedFlags
    }

    /**
     * General form used for every case id, with arguments stored in the order given.
     */
    constructor(arg0: Any?, arg1: Any?, content: Function<*>, changedFlags: Int, caseId: Int) : super(2) {
        this.caseId = caseId
        this.arg0 = arg0
        this.arg1 = arg1
        this.content = content
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (caseId) {
            0 -> {
                val composerHandle = composer as ComposerHandle
                // Every branch except case 8 sets bit 0 before refreshing; with changedFlags 6,
                // refresh receives 7.
                val flags = CompositionFlags.refresh(changedFlags or 1)
                val block = content as ComposableBlock
                (arg0 as StateProviderHolder).provide(arg1, block, composerHandle, flags)
                return Unit
            }

            1 -> {
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                @Suppress("UNCHECKED_CAST")
                val block = content as Function2<Any?, Any?, Any?>
                SubcomposeHost.host(arg0 as SubcomposeHostState, arg1 as ElementModifier, block, composerHandle, flags)
                return Unit
            }

            2 -> {
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                val controller = arg1 as SelectionController
                val block = content as ComposableBlock
                TextFieldKit.selectionArea(arg0 as ElementModifier, controller, block, composerHandle, flags)
                return Unit
            }

            3 -> {
                val composerHandle = composer as ComposerHandle
                @Suppress("UNCHECKED_CAST")
                val keys = arg1 as Array<Any?>
                // copyOf hands the keyed host a fresh array on each invocation, so the captured
                // array itself is never passed out.
                val keysCopy = keys.copyOf()
                val flags = CompositionFlags.refresh(changedFlags or 1)
                (arg0 as KeyedContentHost).keyed(keysCopy, content as Function1<*, *>, composerHandle, flags)
                return Unit
            }

            4 -> {
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                LocalsProvider.provideLocals(
                    arg0 as RootOwner,
                    arg1 as HostServices,
                    content as ComposableBlock,
                    composerHandle,
                    flags
                )
                return Unit
            }

            5 -> {
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                val alignment = arg1 as AlignmentSpec
                val block = content as ComposableBlock
                KeyInput.menuArea(arg0 as SelectionMenuState, alignment, block, composerHandle, flags)
                return Unit
            }

            6 -> {
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                MaterialLayouts.barLayout(
                    arg0 as BarLayoutState,
                    arg1 as ElementModifier,
                    content as Function3<*, *, *, *>,
                    composerHandle,
                    flags
                )
                return Unit
            }

            7 -> {
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                val block = content as Function3<*, *, *, *>
                MaterialLayouts.panelLayout(arg0 as PanelLayoutState, arg1 as ElementModifier, block, composerHandle, flags)
                return Unit
            }

            // Here the low bit is set after the flags are refreshed.
            8 -> {
                val composerHandle = composer as ComposerHandle
                // With changedFlags 6, refresh receives 6 and bit 0 is set on its result, whereas
                // the other branches would pass 7 into refresh.
                val flags = CompositionFlags.refresh(changedFlags) or 1
                // render gets arg1 first and arg0 second, matching the parameter order of the
                // four-argument constructor.
                val first = arg1
                val second = arg0
                (content as ComposableBlock).render(first, second, composerHandle, flags)
                return Unit
            }

            9 -> {
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                val block = content as ComposableBlock
                (arg0 as SaveableHolder).saveableScope(arg1, block, composerHandle, flags)
                return Unit
            }

            10 -> {
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                val block = content as Function1<*, *>
                androidx.compose.ui.viewinterop.a_2.a(
                    arg0 as Function1<*, *>,
                    arg1 as ElementModifier,
                    block,
                    composerHandle,
                    flags
                )
                return Unit
            }

            11 -> {
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                val block = content as ComposableBlock
                com.google.common.util.concurrent.q_2.g(
                    arg0 as Function0<*>,
                    arg1 as WindowOptions,
                    block,
                    composerHandle,
                    flags
                )
                return Unit
            }

            12 -> {
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                val block = content as ComposableBlock
                EntryContent.render(arg0 as EntryRecord, arg1 as SaveableHolder, block, composerHandle, flags)
                return Unit
            }

            else -> {
                // Reached for case 13 and any id that no branch above matches.
                val composerHandle = composer as ComposerHandle
                val flags = CompositionFlags.refresh(changedFlags or 1)
                val block = content as ComposableBlock
                MenuHost.popup(arg0 as MenuPlacement, arg1 as ElementModifier, block, composerHandle, flags)
                return Unit
            }
        }
    }
}
