package menu

import app.press.Article

/** The two slots that the article list shows before the articles: the header, then the loading row. */
val MenuCategoryArticle = Article()

val MenuTypesCategoryArticle = Article()
