package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.model.Article;
import app.viewholder.ArticleCardHolder;
import com.wellavio.sinardaily.activity.PrayerTimeActivity;
import kotlin.jvm.internal.Intrinsics;
import location.HtmlText;

/**
 * Serves two uses chosen by kind. 0 shows the date picker over PrayerTimeActivity; any other value
 * shares an Article from an ArticleCardHolder.
 */
public final class ShareDateClick implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    /**
     * target and owner must be the types that kind expects, or the casts in onClick throw
     * ClassCastException.
     */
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
                    com.google.android.material.datepicker.r datePicker = (com.google.android.material.datepicker.r) this.target;
                    PrayerTimeActivity activity = (PrayerTimeActivity) this.owner;
                    datePicker.w0(activity.D(), "date picker");
                    return;
                }
            default:
                {
                    Article article = (Article) this.target;
                    ArticleCardHolder holder = (ArticleCardHolder) this.owner;
                    try {
                        String title = article.getTitle();
                        // A null title throws here. Only ActivityNotFoundException is caught
                        // below.
                        Intrinsics.checkNotNull(title);
                        String text = HtmlText.toPlainText(title);
                        String url = article.getUrl();
                        String encodedUrl = url != null ? xa.g_2.V(url, " ", "%20") : null;
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TITLE", text);
                        // The shared text is the plain title, a line break, then the link.
                        intent.putExtra("android.intent.extra.TEXT", text + "\n" + encodedUrl);
                        holder.context.startActivity(Intent.createChooser(intent, "2131755245"));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
