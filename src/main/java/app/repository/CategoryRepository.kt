/*
 * Loads categories and app data from ArticleApi. On a non-success response it shows an alert on
 * the given activity whose button uses OkButtonListener. Both methods fall back to an empty list,
 * so callers cannot tell a failure from an empty result.
 */
package app.repository

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.dialog.OkButtonListener
import app.model.AppData
import app.model.Category
import com.wellavio.sinardaily.network.ArticleApi

public class CategoryRepository(@JvmField val api: ArticleApi) {

    /**
     * Shows the dialog only for a non-success status. A thrown exception is only logged, and a
     * successful but null body returns the empty list silently.
     */
    suspend fun getCategoryList(activity: Activity): List<Category> {
        val value: MutableList<Category> = mutableListOf<Category>()
        try { val response = api.getCategories(); if ((response.isSuccessful())) { response.body()?.let { return it } } else { android.util.Log.d("c", response.raw().message); val builder = AlertDialog.Builder(activity).setTitle("Excuse me").setMessage("Unable to connect to service center, please try again later"); builder.setPositiveButton("Okay", OkButtonListener(activity)); builder.create().show() } }
        catch (localException: Exception) { android.util.Log.d("c", localException.toString()) }
        return value
    }

    /**
     * Follows getCategoryList, except that exceptions are logged at error level.
     */
    suspend fun getAppData(activity: Activity): List<AppData> {
        val value: MutableList<AppData> = mutableListOf<AppData>()
        try { val response = api.getAppData(); if ((response.isSuccessful())) { response.body()?.let { return it } } else { android.util.Log.d("c", response.raw().message); val builder = AlertDialog.Builder(activity).setTitle("Excuse me").setMessage("Unable to connect to service center, please try again later"); builder.setPositiveButton("Okay", OkButtonListener(activity)); builder.create().show() } }
        catch (localException: Exception) { android.util.Log.e("c", localException.toString()) }
        return value
    }
}
