package app.splash

import android.app.Activity
import com.wellavio.sinardaily.viewmodel.SplashScreenViewModel

suspend fun SplashScreenViewModel.getAppData(activity: Activity) {
    // On failure, appData keeps its previous value and the exception is only printed.
    try {
        appData.value = categoryRepository.getAppData(activity)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
