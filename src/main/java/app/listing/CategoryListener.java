/*
 * Callback interface whose one method signals a change in the category set.
 */
package app.listing;

public interface CategoryListener {
    void onCategoriesChanged();
}
