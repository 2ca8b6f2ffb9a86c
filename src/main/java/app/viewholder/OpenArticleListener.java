/*
 * Click handler for a favourites row. It uses only the holder's context and the article given at
 * construction. Both fields are final, so a row rebound to another article needs a new listener.
 */
package app.viewholder;

import android.content.Intent;
import android.view.View;

import app.model.Article;
import com.wellavio.sinardaily.activity.SelnoLioActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens SelnoLioActivity with the article passed as the "article" extra.
 */
public final class OpenArticleListener implements View.OnClickListener {
    public final FavouriteListHolder holder;
    public final Article article;

    public OpenArticleListener(FavouriteListHolder favouriteListHolder, Article article) {
        this.holder = favouriteListHolder;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        FavouriteListHolder holder = this.holder;
        Article article = this.article;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(article, "$article");
        Intent intent = new Intent(holder.context, SelnoLioActivity.class);
        // The extra key is "article", the name the opened screen must read it under.
        intent.putExtra("article", article);
        holder.context.startActivity(intent);
    }
}
