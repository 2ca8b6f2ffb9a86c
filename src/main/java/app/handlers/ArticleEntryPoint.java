package app.handlers;

/**
 * Implemented by the component that injects SelnoLioActivity.
 */
public interface ArticleEntryPoint {

    /**
     * Called once per activity by SelnoLioInjector, the first time the component is obtained.
     */
    void injectArticle();
}
