package utils

import app.ui.helpers.UiUtils

/** The entries of this map whose value is not null. */
fun <K, V : Any> Map<K, V?>.filterNonNullValues(): Map<K, V> = UiUtils.filterNonNullValues(this)

/** An analytics property name: the group and the key joined by an underscore, e.g. "sub_id". */
fun paramKey(group: String, key: String): String = "${group}_$key"
