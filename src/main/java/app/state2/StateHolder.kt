/*
 * Holds one PreferenceDelegate of any type argument, exposed read-only as state.
 */
package app.state2

import app.dispatch.PreferenceDelegate

class StateHolder(val state: PreferenceDelegate<*>)
