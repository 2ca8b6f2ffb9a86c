package app.splash

import com.wellavio.sinardaily.viewmodel.ListingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ListingViewModel.getSpecialSlider(articleId: String) {
    val data = repository.getSpecialSlider(articleId)
    // A null or empty result becomes an empty list, so observers never receive null.
    if (data != null && data.size > 0) {
        sliderArticlesData.value = data
    } else {
        sliderArticlesData.value = ArrayList()
    }
}

/**
 * The block that getSpecialSlider runs in when launched in the view model's scope. completion is
 * unused. sliderApi is the special_slider_api setting; without it (null) no slider is fetched.
 */
class GetSpecialSliderContinuation(val viewModel: ListingViewModel, val sliderApi: String?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { if (sliderApi != null) viewModel.getSpecialSlider(sliderApi) }
}
