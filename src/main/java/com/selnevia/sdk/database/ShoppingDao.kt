package com.selnevia.sdk.database

/** The in-taxi shop's table of the content SDK's database; no caller reads it yet. */
interface ShoppingDao
