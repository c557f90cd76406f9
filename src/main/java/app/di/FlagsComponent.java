package app.di;

import com.google.common.collect.ImmutableMap;

import app.components.ComponentInjector;
import app.components.ComponentManager;

import app.debugmenu.ui.DebugMenuEntryPoint;

import app.features.FeatureEntryPoint;

import app.generated.GeneratedComponent;

import app.inject.KeyMap;

/**
 * Implements several entry-point interfaces; the shown members are the two parent components and
 * the flag map.
 */
public final class FlagsComponent implements ComponentManager, ComponentInjector, GeneratedComponent, DebugMenuEntryPoint, FeatureEntryPoint {
   public final AppComponent appComponent;
   public final ServiceHolder serviceComponent;

   public FlagsComponent(AppComponent appComponent, ServiceHolder serviceComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
   }

   /**
    * Builds a fixed map of 22 keys, each set to true. The expected size passed to the builder
    * matches the number of put calls, so adding or removing a key should change it.
    */
   public final KeyMap buildFlagMap() {
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put("gc.l", true);
      builder.put("sb.d", true);
      builder.put("lb.d", true);
      builder.put("S9.i", true);
      builder.put("ic.g", true);
      builder.put("kc.h", true);
      builder.put("wb.m", true);
      builder.put("nc.l", true);
      builder.put("Ab.t", true);
      builder.put("Kb.q", true);
      builder.put("Ib.s", true);
      builder.put("Nb.l", true);
      builder.put("Db.h", true);
      builder.put("nb.d", true);
      builder.put("pb.l", true);
      builder.put("Gc.v", true);
      builder.put("Sb.l", true);
      builder.put("Ub.m", true);
      builder.put("cc.k", true);
      builder.put("rc.H", true);
      builder.put("uc.z", true);
      builder.put("yc.t", true);
      return new KeyMap(builder.build());
   }
}
