package app.feature.util

/** Marks the filter a log tree was set up with; the trees keep it with their threshold. */
interface FilterPredicate
