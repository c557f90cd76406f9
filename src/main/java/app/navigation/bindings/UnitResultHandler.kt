/*
 * Ten enum constants that also act as PopUpToConfigurer -> Unit functions, so each can be passed
 * where such a configuration function is expected.
 */
package app.navigation.bindings

import navigation.PopUpToConfigurer

// Empty configuration blocks; every entry leaves the configurer unchanged.
enum class UnitResultHandler : Function1<PopUpToConfigurer, Unit> {
    handler0,
    handler1,
    handler2,
    handler3,
    handler4,
    handler5,
    handler6,
    handler7,
    handler8,
    handler9;

    /**
     * The when is an expression over the enum, so it must stay exhaustive: a new constant without
     * a branch fails to compile.
     */
    override fun invoke(configurer: PopUpToConfigurer): Unit = when (this) {
        handler0 -> {  }
        handler1 -> {  }
        handler2 -> {  }
        handler3 -> {  }
        handler4 -> {  }
        handler5 -> {  }
        handler6 -> {  }
        handler7 -> {  }
        handler8 -> {  }
        handler9 -> {  }
    }
}
