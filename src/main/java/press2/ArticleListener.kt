package press2

/**
 * What the article screens tell their host: an article to open (by id), the list to show, a page
 * turned, the theme changed, the reader closed. The host overrides what it handles.
 */
interface ArticleListener {
    fun openArticle(index: Int) {}

    fun showArticleList() {}

    fun onNothingToShow() {}

    fun onPreviousPage() {}

    fun onNextPage() {}

    fun refreshAdapter() {}

    fun onPageSelected(position: Int) {}

    fun onClose() {}

    fun onThemeChanged() {}

    fun onActionClick() {}
}
