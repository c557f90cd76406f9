package photos

/** The graph's photo cache (tag 46), built without its dependencies; no file calls a member of it. */
class PhotoCache
