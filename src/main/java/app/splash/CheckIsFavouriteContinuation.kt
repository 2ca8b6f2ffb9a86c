package app.splash

import com.wellavio.sinardaily.viewmodel.FavouriteViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun FavouriteViewModel.checkIsFavourite(articleId: Long) {
    // Set to null when the database or the row is missing, replacing any earlier value.
    articleData.value = repository.database?.favouriteDao()?.getById(articleId)
}

/**
 * The block that checkIsFavourite runs in when launched in the view model's scope. completion is unused.
 */
class CheckIsFavouriteContinuation(val viewModel: FavouriteViewModel, val articleId: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkIsFavourite(articleId)
}
