package com.selnevia.sdk.database

/** The content SDK's items table; no caller reads it yet. */
interface ItemDao
