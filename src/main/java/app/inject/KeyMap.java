package app.inject;

import java.util.Map;

/**
 * The keys of the view models an activity component can build, each mapped to true.
 */
public final class KeyMap {
   public final Map<String, Boolean> keys;

   public KeyMap(Map<String, Boolean> keys) {
      this.keys = keys;
   }
}
