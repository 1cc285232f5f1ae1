package com.selnevia.sdk.database

import persistence.TransactionDatabase

/**
 * Declares no members of its own; all behaviour comes from TransactionDatabase.
 */
abstract class AppDatabase : TransactionDatabase()
