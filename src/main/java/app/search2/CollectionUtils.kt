/*
 * Walks the articles in iteration order and returns the first whose id equals the given id, else
 * null.
 */
package app.search2

import items.ArticleItem

internal fun findById(id: Int, c: Collection<ArticleItem>): ArticleItem? {
    @Suppress("LoopToCallChain")
    for (element in c) {
        if (element.id == id) {
            return element
        }
    }
    return null
}
