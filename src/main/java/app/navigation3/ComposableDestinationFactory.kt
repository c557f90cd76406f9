/*
 * Builds enter and exit slide transitions for navigation destinations, picking one of four fixed
 * combinations by kind when invoked with a TransitionScope. Kinds 0 and 2 return an
 * EnterTransitionImpl, and kind 1 and every other value return an ExitTransitionImpl. Each one
 * wraps a Slide whose offset comes from an OffsetAdapter around a kind-specific offset function,
 * animated by the same tween spec built from DefaultTransitionStyle.easing.
 */
package app.navigation3

import adapters.OffsetAdapter
import animation.EnterTransitionImpl
import animation.ExitTransitionImpl
import animation.Slide
import animation.TransitionData
import animation.TransitionScope
import animation.Transitions
import kotlin.jvm.functions.Function1
import motion.AnimationSpecs
import offsets.OffsetFunctions
import transitions.DefaultTransitionStyle
import transitions.TransitionOffsets

class ComposableDestinationFactory(
    @JvmField val style: TransitionStyle,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(scopeArg: Any?): Any? {
        // A non-TransitionScope argument fails here with ClassCastException before any kind is
        // checked.
        val scope = scopeArg as TransitionScope
        when (kind) {
            0 -> {
                // Every branch requires style to be a DefaultTransitionStyle, and any other style
                // throws ClassCastException at this cast.
                style as DefaultTransitionStyle
                // Only kind 0 calls initialState on the scope; the other branches leave the scope
                // untouched.
                scope.initialState()
                val spec = AnimationSpecs.tween(500, 0, DefaultTransitionStyle.easing, 2)
                val offset = OffsetFunctions(29)
                val defaultSpring = Transitions.defaultSpring
                // Both enter kinds pass 2 to OffsetAdapter and both exit kinds pass 4, so enter
                // and exit slides differ in this first argument as well as in their offset
                // function.
                val slideOffset = OffsetAdapter(2, offset)
                return EnterTransitionImpl(TransitionData(null, Slide(slideOffset, spec), null, null, false, null, 61))
            }
            1 -> {
                style as DefaultTransitionStyle
                val spec = AnimationSpecs.tween(500, 0, DefaultTransitionStyle.easing, 2)
                // Kind 1 is the only branch whose offset comes from TransitionOffsets rather than
                // OffsetFunctions.
                val offset = TransitionOffsets(0)
                val defaultSpring = Transitions.defaultSpring
                val slideOffset = OffsetAdapter(4, offset)
                return ExitTransitionImpl(TransitionData(null, Slide(slideOffset, spec), null, null, false, null, 61))
            }
            2 -> {
                style as DefaultTransitionStyle
                val spec = AnimationSpecs.tween(500, 0, DefaultTransitionStyle.easing, 2)
                val offset = OffsetFunctions(28)
                val defaultSpring = Transitions.defaultSpring
                val slideOffset = OffsetAdapter(2, offset)
                return EnterTransitionImpl(TransitionData(null, Slide(slideOffset, spec), null, null, false, null, 61))
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, giving an exit slide with the same
                // OffsetFunctions(29) that kind 0 uses for its enter slide.
                style as DefaultTransitionStyle
                val spec = AnimationSpecs.tween(500, 0, DefaultTransitionStyle.easing, 2)
                val offset = OffsetFunctions(29)
                val defaultSpring = Transitions.defaultSpring
                val slideOffset = OffsetAdapter(4, offset)
                return ExitTransitionImpl(TransitionData(null, Slide(slideOffset, spec), null, null, false, null, 61))
            }
        }
    }
}
