package app.resolver

import app.model.ContentModel

/**
 * Resolves a piece of content to the model that shows it.
 */
interface Resolver {
    fun getContent(): ContentModel
}
