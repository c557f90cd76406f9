/*
 * Declares no members of its own and only extends ParamsHost.
 */
package app.cyterio;

import app.params.ParamsHost;

public interface VeltenixHost extends ParamsHost {
}
