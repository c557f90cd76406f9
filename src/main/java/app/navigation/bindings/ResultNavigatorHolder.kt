/*
 * Exposes a NavResultRequest as a property; ConsentResultHandler gets no overrides.
 */
package app.navigation.bindings

import app.consent.ConsentResultHandler
import app.navigation2.NavResultRequest

class ResultNavigatorHolder (val resultNavigator: NavResultRequest) : ConsentResultHandler {}
