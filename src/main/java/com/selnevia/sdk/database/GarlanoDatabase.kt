package com.selnevia.sdk.database

import articledata.ArticleDao
import contentdata.ContentDao
import persistence.TransactionDatabase

/**
 * Abstract DAO accessors; a concrete subclass must supply both.
 */
abstract class GarlanoDatabase : TransactionDatabase() {
    abstract fun articleDao(): ArticleDao
    abstract fun contentDao(): ContentDao
}
