package com.selnevia.sdk.redux.states

import com.google.gson.reflect.TypeToken
import press.CategoryItem

/**
 * Adds class with type info for the Gson parser to deserialize the saved state
 */
class CategoryListTypeToken : TypeToken<List<CategoryItem>>()
