/*
 * Collects listeners of a retained component and calls them when dispatchOnCleared runs. After
 * that, add and remove throw IllegalStateException.
 */
package app.components;

import dagger.hilt.android.ActivityRetainedLifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The lifecycle of an activity's retained component: its listeners are told once, when the
 * component is cleared.
 */
public final class RetainedLifecycle implements ActivityRetainedLifecycle {
   /**
    * Insertion-ordered, so listeners run in the order they were first added, and adding a listener
    * twice keeps a single entry.
    */
   private final Set<dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener> listeners = new LinkedHashSet<>();
   private boolean cleared = false;

   @Override
   public void addOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
      if (cleared) {
         throw new IllegalStateException("The retained lifecycle is already cleared.");
      }
      listeners.add(listener);
   }

   @Override
   public void removeOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
      if (cleared) {
         throw new IllegalStateException("The retained lifecycle is already cleared.");
      }
      listeners.remove(listener);
   }

   public void dispatchOnCleared() {
      // Set before the loop, so a listener that tries to add or remove during dispatch gets
      // IllegalStateException rather than changing the set being iterated.
      cleared = true;
      for (dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener : listeners) {
         listener.onCleared();
      }
   }
}
