package app.splash

import com.wellavio.sinardaily.viewmodel.ListingViewModel

suspend fun ListingViewModel.getSpecialSlider(articleId: String) {
    val data = repository.getSpecialSlider(articleId)
    // A null or empty result becomes an empty list, so observers never receive null.
    if (data != null && data.size > 0) {
        sliderArticlesData.value = data
    } else {
        sliderArticlesData.value = ArrayList()
    }
}
