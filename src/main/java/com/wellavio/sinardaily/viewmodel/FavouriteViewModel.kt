/*
 * Holds the favourites list for the UI, and runs inserts and deletes through FavouriteRepository
 * on viewModelScope coroutines.
 */
package com.wellavio.sinardaily.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.Article
import app.model.Favourite
import app.repository.FavouriteRepository

/**
 * Favourite Viewmodel
 * Favourite Repository
 */
class FavouriteViewModel constructor(val repository: FavouriteRepository) : ViewModel() {

    val statusData = MutableLiveData<Int>()
    var articleData = MutableLiveData<Article>()

    /**
     * Stays an empty MutableLiveData that never emits if the repository's database or its DAO is
     * null.
     */
    var favourites: LiveData<List<Favourite>> = MutableLiveData()

    init {
        // The saved articles, newest first, as the favourites table changes.
        repository.database?.favouriteDao()?.getAll()?.let { favourites = it }
    }

    /**
     * delete Favourite using id
     */
    fun deleteFavourite(id: Long) = viewModelScope.launch {
        // statusData receives whatever deleteById returns; inserts post no status.
        statusData.value = repository.deleteById(id)
    }

    /**
     * insert Favourite
     */
    fun insertFavourite(favourite: Favourite) = viewModelScope.launch {
        // Does nothing when the database or its DAO is null.
        repository.database?.favouriteDao()?.insert(favourite)
    }
}
