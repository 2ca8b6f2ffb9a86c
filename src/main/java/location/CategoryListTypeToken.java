package location;

import app.model.Category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The Gson type of a stored category list.
 */
public final class CategoryListTypeToken extends TypeToken<List<Category>> {
}
