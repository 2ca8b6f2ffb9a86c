package app.selnolio;

/**
 * Data access for the category table. Nothing queries it, so R8 left it no methods.
 */
public interface CategoryDao {
}
