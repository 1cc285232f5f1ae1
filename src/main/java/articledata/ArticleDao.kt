package articledata

/** The content SDK's articles table; no caller reads it yet. */
interface ArticleDao
