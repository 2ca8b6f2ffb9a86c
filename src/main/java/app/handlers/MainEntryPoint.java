package app.handlers;

/**
 * Implemented by the component that injects MainActivity.
 */
public interface MainEntryPoint {

    /**
     * Called once per activity by MainInjector, the first time the component is obtained.
     */
    void onInjected();
}
