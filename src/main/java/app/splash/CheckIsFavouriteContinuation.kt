package app.splash

import com.wellavio.sinardaily.viewmodel.FavouriteViewModel

suspend fun FavouriteViewModel.checkIsFavourite(articleId: Long) {
    // Set to null when the database or the row is missing, replacing any earlier value.
    articleData.value = repository.database?.favouriteDao()?.getById(articleId)
}
