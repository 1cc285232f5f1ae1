/*
 * Maps an app state to its article field, for the store selection the PDF article view model
 * makes.
 */
package com.selnevia.sdk.modules.press.pdf.activities

import app.state.AppState
import app.state.ArticleState

object ArticleFieldSelector : Function1<AppState, ArticleState?> {
    override fun invoke(it: AppState): ArticleState? = it.article
}
