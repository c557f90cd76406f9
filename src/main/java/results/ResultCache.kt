package results

import dispatchers.DispatchersProvider

/** The graph's cache of generation results (tag 48); no file calls a member of it. */
class ResultCache(private val dispatchers: DispatchersProvider)
