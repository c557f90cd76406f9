/*
 * Implements Density by passing sp conversion to a UnitConverter. toSp packs its result with the
 * same constant that toPx requires as the unit type, so toPx rejects any other TextUnit with
 * IllegalStateException.
 */
package geometry.units

import conversion.UnitConverter
import packing.packTextUnit

internal data class ConvertingDensity(
  override val density: Float,
  override val fontScale: Float,
  private val converter: UnitConverter,
) : Density {
  override fun toSp(px: Float) = packTextUnit(converter.convertToSp(px), 4294967296L)

  override fun toPx(sp: TextUnit): Float {
    check(sp.type == TextUnitType(4294967296L)) { "Only Sp can convert to Px" }
    return converter.convertFromSp(sp.value)
  }

  override fun toString(): String =
    "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
