package app.splash

import app.model.SelnoLio
import com.wellavio.sinardaily.viewmodel.ListingViewModel

suspend fun ListingViewModel.insertArticleList(articles: List<SelnoLio>) {
    // Does nothing when the database is null.
    databaseProvider.database?.selnoLioDao()?.insertAll(articles)
}
