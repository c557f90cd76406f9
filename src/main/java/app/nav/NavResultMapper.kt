/*
 * Turns one untyped value into a typed value, wrapper or navigation payload, chosen by the fixed
 * integer kind, and hands the result to the stored callback. Being a Function1, an instance can be
 * passed wherever a (Any?) -> Unit listener is expected, and it keeps no state between calls. Each
 * kind expects one input type, and a mismatched value fails its cast with an exception rather than
 * being skipped. Kinds 2 through 8 unwrap navigation results and drop anything that is not a
 * success.
 */
package app.nav

import app.consent.BiometricConsentResult
import profile.state.IntEvent
import flags.FlagEvent
import input.BooleanEvent
import input.StringEvent
import navigation.PopUpToConfigurer
import app.navigation2.NavResult
import app.navigation2.NavResultSuccess
import app.profile.state.IntState
import app.veltenix.state.IntCommand
import app.veltenix.state.IntRequest
import app.ui.settings.ResultItem
import routing.NavBuilder
import state.BooleanState
import values.ValueChangedAction

/**
 * Turns the incoming value into the event selected by [kind] and passes it to [callback].
 */
class NavResultMapper(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : Function1<Any?, Unit> {
    /**
     * Each call reaches the callback at most once, and only the navigation-result kinds can end
     * without calling it.
     */
    override fun invoke(event: Any?) {
        // Kinds not listed, including negative ones, fall to the else branch and are treated as a
        // ResultItem.
        when (kind) {
            0 -> callback(
                IntState(value = event as Int),
            )
            1 -> callback(
                IntEvent(value = event as Int),
            )
            2 -> {
                // Only a successful navigation result with a value is forwarded.
                val consent = ((event as NavResult) as? NavResultSuccess)?.value as BiometricConsentResult?
                if (consent != null) callback(consent)
            }
            3 -> {
                // Unlike kind 2, a success whose value is null is not skipped here, because it
                // fails the cast to a non-null Boolean.
                val success = (event as NavResult) as? NavResultSuccess
                if (success != null) callback(success.value as Boolean)
            }
            4 -> {
                val consent = ((event as NavResult) as? NavResultSuccess)?.value as BiometricConsentResult?
                if (consent != null) callback(consent)
            }
            5 -> {
                val success = (event as NavResult) as? NavResultSuccess
                if (success != null) callback(success.value as Boolean)
            }
            6 -> {
                val consent = ((event as NavResult) as? NavResultSuccess)?.value as BiometricConsentResult?
                if (consent != null) callback(consent)
            }
            7 -> {
                // The value is forwarded uncast, so a success carrying null still reaches the
                // callback as null.
                val result = event as NavResult
                if (result is NavResultSuccess) callback(result.value)
            }
            8 -> {
                val result = event as NavResult
                if (result is NavResultSuccess) callback(result.value)
            }
            // For example, "12.5" gives 12.5, while "abc" gives null, and that null is still
            // passed on.
            9 -> callback(
                (event as String).toDoubleOrNull(),
            )
            // Kinds 10 to 13 build the same action type, and only the cast decides whether it
            // holds a Boolean, Long, Double or String.
            10 -> callback(
                ValueChangedAction(value = event as Boolean),
            )
            11 -> callback(
                ValueChangedAction(value = event as Long),
            )
            12 -> callback(
                ValueChangedAction(value = event as Double),
            )
            13 -> callback(
                ValueChangedAction(value = event as String),
            )
            14 -> callback(
                event as String,
            )
            15 -> callback(
                StringEvent(value = event as String),
            )
            16 -> callback(
                BooleanEvent(value = event as Boolean),
            )
            17 -> callback(
                PopUpToConfigurer(builder = event as NavBuilder),
            )
            18 -> callback(
                event as Boolean,
            )
            19 -> callback(
                BooleanState(value = event as Boolean),
            )
            20 -> callback(
                FlagEvent(value = event as Boolean),
            )
            // Kinds 21 and 22 produce the same request from an Int.
            21 -> callback(
                IntRequest(id = event as Int),
            )
            22 -> callback(
                IntRequest(id = event as Int),
            )
            23 -> callback(
                IntCommand(count = event as Int),
            )
            // Kinds 24 to 27 behave the same as the else branch and pass the value through as a
            // ResultItem.
            24 -> callback(
                event as ResultItem,
            )
            25 -> callback(
                event as ResultItem,
            )
            26 -> callback(
                event as ResultItem,
            )
            27 -> callback(
                event as ResultItem,
            )
            else -> callback(
                event as ResultItem,
            )
        }
    }
}
