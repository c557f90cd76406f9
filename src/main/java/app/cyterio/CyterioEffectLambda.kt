package app.cyterio

import mvi.ViewEffect

/** Builds the results screen's effects by kind: kind 1 reports save all, [value] true when every save succeeded. */
class CyterioEffectLambda(private val kind: Int, private val value: Boolean) : () -> ViewEffect {
    override fun invoke(): ViewEffect = when (kind) {
        1 -> VeltenixEffect.AllPhotosSaveResult(value)
        else -> throw IllegalArgumentException("no results screen effect of kind $kind")
    }
}
