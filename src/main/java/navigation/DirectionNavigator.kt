package navigation

import R8.m_2
import p3.s_2
import app.ui.helpers3.v0_2

class DirectionNavigator(val navController: s_2) {

    /**
     * The options built here apply only to this single navigation call.
     */
    fun navigate(direction: m_2, builder: PopUpToConfigurer.() -> Unit) {
        // The navigation options builder is exposed to callers through PopUpToConfigurer.
        navController.o(direction.a(), v0_2.D { PopUpToConfigurer(this).builder() })
    }
}
