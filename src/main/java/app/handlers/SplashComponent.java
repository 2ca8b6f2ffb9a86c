package app.handlers;

/**
 * Implemented by the component that injects SplashActivity.
 */
public interface SplashComponent {

    /**
     * Called once per activity by SplashCallback, the first time the component is obtained.
     */
    void injectSplash();
}
