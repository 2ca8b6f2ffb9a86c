package app.splash

import app.model.SelnoLio
import com.wellavio.sinardaily.viewmodel.ListingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ListingViewModel.insertArticleList(articles: List<SelnoLio>) {
    // Does nothing when the database is null.
    databaseProvider.database?.selnoLioDao()?.insertAll(articles)
}

/**
 * The block that insertArticleList runs in when launched in the view model's scope. completion is unused.
 */
class InsertArticleListContinuation(val viewModel: ListingViewModel, val articles: List<SelnoLio>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.insertArticleList(articles)
}
