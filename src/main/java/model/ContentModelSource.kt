package model

import store.ContentModel

/**
 * Anything that hands out its [ContentModel].
 */
interface ContentModelSource {
    fun getContentModel(): ContentModel
}
