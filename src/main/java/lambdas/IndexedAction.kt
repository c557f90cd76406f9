package lambdas

import kotlinx.serialization.json.JsonBuilder

/**
 * The builder action of the app's JSON codec (the graph's tag 16, kind 11). No file shows a
 * setting the codec's users need (LegalPrefs, LocaleInfoPrefs, BillingPrefs, ConfigNodeFactory,
 * AppConfigRepository, PlacementConfigSource encode and decode with the codec as given), so kind 11
 * leaves Json's defaults.
 */
class IndexedAction(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
    }
}
