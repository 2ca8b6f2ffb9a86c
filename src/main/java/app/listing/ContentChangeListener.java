/*
 * Callback interface with a single no-argument method that signals a content change.
 */
package app.listing;

public interface ContentChangeListener {
    void onContentChanged();
}
