/*
 * Receives article updates for SelnoLioActivity and stores a non-null article on the activity. It
 * then either opens a share chooser with the HTML-decoded title and URL, or saves a Favourite
 * through the activity's view model and shows a success snackbar. A null value shows the failure
 * snackbar instead. Whatever the branch, any dialog the activity holds is dismissed last.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.activity.SelnoLioActivity;

import java.util.Objects;

import app.model.Article;
import app.model.Favourite;
import location.HtmlText;

/**
 * Observes the loaded article and either shares it or saves it as a favourite.
 */
public final class SelnoLioObserver implements Observer {

    public final SelnoLioActivity activity;

    /**
     * Selects sharing over saving as a favourite; the constructor sets it to true.
     */
    public final boolean shareMode;

    public SelnoLioObserver(SelnoLioActivity activity) {
        this.activity = activity;
        this.shareMode = true;
    }

    @Override
    public final void onChanged(Object o) {
        Article article = (Article) o;

        if(article != null) {
            // Stored before branching, so the URL below is read back from this same object through
            // activity.article.
            activity.article = article;
            if(shareMode) {
                try {
                    // requireNonNull throws NullPointerException for a missing title or URL, and
                    // only ActivityNotFoundException is caught here. Spaces in the URL are
                    // encoded, e.g. "a b" becomes "a%20b".
                    String subject = HtmlText.fromHtml(Objects.requireNonNull(article.getPostTitle()));
                    String url = Objects.requireNonNull(activity.article.getWebUrl()).replace(" ", "%20");

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TITLE, subject);
                    // The shared text is the decoded title, a newline, then the URL.
                    intent.putExtra(Intent.EXTRA_TEXT, subject + "\n" + url);
                    activity.startActivity(Intent.createChooser(intent, "2131755245"));

                } catch (ActivityNotFoundException e){
                    e.printStackTrace();
                }


            } else {

                Favourite dbData = new Favourite(article);
                activity.getFavouriteViewModel().insertFavourite(dbData);
                // A duration of 0 is Snackbar.LENGTH_LONG. The message comes from the
                // fav_success_save string resource.
                Snackbar.make(activity.findViewById(android.R.id.content),
                        activity.getString(R.string.fav_success_save), 0)
                        .show();
            }

        } else {
            Snackbar.make(activity.findViewById(android.R.id.content),
                    activity.getString(R.string.fav_fail_save), 0)
                    .show();
        }


        // Runs after every branch, including the null case, so the dialog closes whatever the
        // outcome.
        if(activity.dialog != null)
            activity.dialog.dismiss();

    }
}
