/*
 * Callback interface with a single no-argument method, onUpdate, that carries no data.
 */
package app.listing;

public interface UpdateListener {
    void onUpdate();
}
