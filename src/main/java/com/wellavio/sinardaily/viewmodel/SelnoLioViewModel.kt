package com.wellavio.sinardaily.viewmodel

import androidx.lifecycle.ViewModel
import app.data.DatabaseRef
import app.repository.ArticleRepository

/**
 * Article Viewmodel (SelnoLioActivity)
 * The cached article lists and the article repository.
 */
class SelnoLioViewModel constructor(private val databaseProvider: DatabaseRef, private val repository: ArticleRepository) : ViewModel()
