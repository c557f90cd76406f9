package configdata

/** The debug menu's config repository is the config node factory that DI builds. */
typealias ConfigRepository = config.node.ConfigNodeFactory
