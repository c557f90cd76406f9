/*
 * Describes the debug menu as a navigation graph. It is a singleton whose route and base route are
 * both "debug_menu", with no arguments and no nested graphs, and it starts at the main
 * destination. Its destination map is built once, in the static initializer, from three
 * destinations keyed by their own routes.
 */
package app.debugmenu.ui;

import app.navigation3.DefaultFlag;
import route.Route;

import debugmenu.DebugMenuConfigDestination;
import debugmenu.DebugMenuDestination;
import debugmenu.DebugMenuEditConfigDestination;
import debugmenu.DebugMenuMainDestination;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class DebugMenuRegistry implements DefaultFlag {
   public static final DebugMenuRegistry instance = new DebugMenuRegistry();
   /**
    * Declared above the static block so it is already set when listOf reads it; static
    * initializers run in textual order.
    */
   public static final DebugMenuMainDestination defaultItem = DebugMenuMainDestination.INSTANCE;
   public static final LinkedHashMap itemsByKey;
   private static final String routePrefix = "debug_menu";

   static {
      Iterable items = CollectionsKt.listOf(
         new DebugMenuDestination[]{DebugMenuEditConfigDestination.INSTANCE, DebugMenuConfigDestination.INSTANCE, defaultItem}
      );
      // For three items, mapCapacity gives 3 / 0.75 + 1 = 5, which coerceAtLeast raises to the
      // initial capacity of 16.
      LinkedHashMap map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10)), 16));

      // The map keeps insertion order: edit config, config, then main. Two destinations with the
      // same route would leave only the later one.
      for (Object element : items) {
         map.put(((DebugMenuDestination)element).getRoute(), element);
      }

      itemsByKey = map;
   }

   @Override
   public final String getRoute() {
      return routePrefix;
   }

   @Override
   public final List getArguments() {
      return CollectionsKt.emptyList();
   }

   @Override
   public final Route getStartDestination() {
      return defaultItem;
   }

   @Override
   public final Map getDestinations() {
      // Returns the shared map itself, not a copy, so a caller that writes to it changes the
      // registry for everyone.
      return itemsByKey;
   }

   @Override
   public final String getBaseRoute() {
      return routePrefix;
   }

   @Override
   public final List getNestedNavGraphs() {
      return CollectionsKt.emptyList();
   }
}
