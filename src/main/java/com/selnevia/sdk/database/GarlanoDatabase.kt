package com.selnevia.sdk.database

import articledata.ArticleDao
import contentdata.ContentDao
import androidx.room.RoomDatabase as TransactionDatabase

/**
 * Abstract DAO accessors; a concrete subclass must supply each.
 */
abstract class GarlanoDatabase : TransactionDatabase() {
    abstract fun articleDao(): ArticleDao
    abstract fun contentDao(): ContentDao
    abstract fun itemDao(): ItemDao
    abstract fun shoppingDao(): ShoppingDao
}
