package veltenix.app;

/**
 * The build's constants, as the Android build would generate them; VERSION_NAME matches the
 * manifest's android:versionName.
 */
public final class BuildConfig {
   public static final String VERSION_NAME = "1.0";

   private BuildConfig() {
   }
}
