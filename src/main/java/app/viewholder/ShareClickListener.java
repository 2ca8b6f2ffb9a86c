/*
 * Shares an article from a bookmark list row through the system chooser, started from the holder's
 * context. The HTML title becomes plain text for the title extra and the first line of the text.
 * The web URL goes on the next line with its spaces replaced by %20. An ActivityNotFoundException
 * is only printed.
 */
package app.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.model.Article;
import kotlin.jvm.internal.Intrinsics;
import location.HtmlText;
import kotlin.text.StringsKt;

public final class ShareClickListener implements View.OnClickListener {
    public final Article article;
    public final BookmarkListHolder holder;

    public ShareClickListener(Article article, BookmarkListHolder bookmarkListHolder) {
        this.article = article;
        this.holder = bookmarkListHolder;
    }

    @Override
    public final void onClick(View view) {
        Article article = this.article;
        BookmarkListHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(article, "$article");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        try {
            String title = article.getPostTitle();
            // A null title throws NullPointerException here, before any intent is built. The catch
            // handles only ActivityNotFoundException, so this error propagates.
            Intrinsics.checkNotNull(title);
            String subject = HtmlText.fromHtml(title);
            String url = article.getWebUrl();
            // "news/a b" becomes "news/a%20b". A null URL stays null and is written as the text
            // null when concatenated below.
            String shareUrl = url != null ? StringsKt.replace(url, " ", "%20", false) : null;
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.TITLE", subject);
            shareIntent.putExtra("android.intent.extra.TEXT", subject + '\n' + shareUrl);
            holder.context.startActivity(Intent.createChooser(shareIntent, "2131755245"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
