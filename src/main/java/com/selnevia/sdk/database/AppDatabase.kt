/*
 * Declares an abstract Room database base class with no DAO accessors.
 */
package com.selnevia.sdk.database

import androidx.room.RoomDatabase as TransactionDatabase

abstract class AppDatabase : TransactionDatabase()
