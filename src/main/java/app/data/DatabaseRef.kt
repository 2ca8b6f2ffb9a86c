package app.data

import com.wellavio.sinardaily.room.AppDatabase

/**
 * Hands the app database to the view models that cache listings (also imported as
 * data.DatabaseRef). Nothing reads the second argument.
 */
class DatabaseRef(@JvmField val database: AppDatabase?, kind: Int)
