package app.nav2;

public abstract class ComposeDefaults {

    /**
     * One shared instance, passed by ScreenContentFunction to ImageUrlMapper.ScreenHost.
     */
    public static final b0.n_2 defaultOptions = new b0.n_2(-39360211, DefaultOptionsBlock.instance, false);
}
