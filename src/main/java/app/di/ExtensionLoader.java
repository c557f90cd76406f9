package app.di;

import android.app.Application;

/**
 * The application-context module of the graph: holds the Application that App passes to
 * AppComponent. The bindings read it as application, app or a.
 */
public final class ExtensionLoader {
   public final Application application;

   public ExtensionLoader(Application application) {
      this.application = application;
   }

   public Application getApp() {
      return application;
   }

   public Application getA() {
      return application;
   }
}
