package app.utils

import items.ArticleItem

/** [app.search2.findById], typed as the list it searches. */
@Suppress("UNCHECKED_CAST")
fun <T : ArticleItem> findById(id: Int, items: Collection<T>): T? = app.search2.findById(id, items) as T?
