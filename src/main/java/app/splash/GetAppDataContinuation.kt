package app.splash

import android.app.Activity
import com.wellavio.sinardaily.viewmodel.SplashScreenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SplashScreenViewModel.getAppData(activity: Activity) {
    // On failure, appData keeps its previous value and the exception is only printed.
    try {
        appData.value = categoryRepository.getAppData(activity)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The block that getAppData runs in when launched in the view model's scope. completion is unused.
 */
class GetAppDataContinuation(val viewModel: SplashScreenViewModel, val activity: Activity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getAppData(activity)
}
