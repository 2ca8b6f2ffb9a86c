/*
 * A click listener with two actions chosen by kind, each using a target and an owner. Kind 0 shows
 * the given date picker on the prayer time screen. Any other value shares an article as plain text
 * through the system chooser. The text is the title with HTML turned into text, followed by the
 * article's web link.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.model.Article;
import app.viewholder.ArticleCardHolder;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.wellavio.sinardaily.activity.PrayerTimeActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import location.HtmlText;

public final class ShareDateClick implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Holds the second object a branch needs: the host activity for kind 0, or the card holder
     * whose context starts the share.
     */
    public final Object owner;

    public ShareDateClick(Object target, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    MaterialDatePicker datePicker = (MaterialDatePicker) this.target;
                    PrayerTimeActivity activity = (PrayerTimeActivity) this.owner;
                    datePicker.show(activity.getSupportFragmentManager(), "date picker");
                    return;
                }
            default:
                {
                    Article article = (Article) this.target;
                    ArticleCardHolder holder = (ArticleCardHolder) this.owner;
                    try {
                        String title = article.getPostTitle();
                        // The title must not be null. checkNotNull throws NullPointerException
                        // otherwise, and the catch below handles only ActivityNotFoundException.
                        Intrinsics.checkNotNull(title);
                        String text = HtmlText.fromHtml(title);
                        String url = article.getWebUrl();
                        // Spaces become %20, so "a b" turns into "a%20b". A null url appears as
                        // the text "null" after the newline.
                        String encodedUrl = url != null ? StringsKt.replace(url, " ", "%20", false) : null;
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TITLE", text);
                        intent.putExtra("android.intent.extra.TEXT", text + "\n" + encodedUrl);
                        holder.context.startActivity(Intent.createChooser(intent, "2131755245"));
                    } catch (ActivityNotFoundException e) {
                        // When no app can take the share, the error is only printed.
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
