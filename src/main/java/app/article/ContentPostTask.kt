/*
 * Runnable that dispatches an ArticleContentItem action to the state store, wrapping the value
 * held in the given reference. The element is cast to ArticleContent only when run, so the
 * reference must hold one by then.
 */
package app.article

import app.analytics2.ContentItems
import app.press.ArticleContent
import kotlin.jvm.internal.Ref
import sdk.core.AppContainer

class ContentPostTask(val content: Ref.ObjectRef<*>) : Runnable {
    override fun run() {
        AppContainer.stateStore().dispatch(ContentItems.ArticleContentItem(content.element as ArticleContent))
    }
}
