package com.wellavio.sinardaily.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.AppData
import app.model.Category
import app.repository.CategoryRepository

/**
 * Splash Viewmodel
 * Category Repository
 * The app data, then the categories split into the lists the app's menus and tabs show.
 */
class SplashScreenViewModel(val categoryRepository: CategoryRepository, application: Application) : AndroidViewModel(application) {

    @JvmField val appData = MutableLiveData<List<AppData>>()
    @JvmField val categoryLiveData = MutableLiveData<List<Category>>()
    @JvmField val navigationLiveData = MutableLiveData<List<Category>>()
    @JvmField val menuLiveData = MutableLiveData<List<Category>>()
    @JvmField val sdtvLiveData = MutableLiveData<List<Category>>()
    @JvmField val reportLiveData = MutableLiveData<List<Category>>()
}
