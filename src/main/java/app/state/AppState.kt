package app.state

import app.category.IMCategory
import app.press.ArticleContent
import app.press.PressArticle
import app.shopping.IMShoppingCart
import press.CategoryItem
import java.util.Date

/** The press store's state: one slice for each part of the content SDK (AppReducerFunction fills them). */
data class AppState(
    val content: ContentState? = ContentState(),
    val slider: SliderState? = SliderState(),
    val configuration: ConfigurationState? = ConfigurationState(null),
    val shop: ShopState? = ShopState(),
    val shopCart: ShopCartState? = ShopCartState(),
    val article: ArticleState? = ArticleState(),
)

/** The content server's categories, the titles delivered for them and the titles the user acquired. */
data class ContentState(
    val categories: List<IMCategory>? = null,
    val contentItems: List<CategoryItem> = emptyList(),
    val acquiredItems: List<CategoryItem> = emptyList(),
    val contentPackages: List<Any>? = null,
) {
    /** The delivered title with this id, else the acquired one. */
    fun getContentItemAt(id: Int): CategoryItem? =
        contentItems.firstOrNull { it.getId() == id } ?: acquiredItems.firstOrNull { it.getId() == id }

    fun contentItemAt(id: Int): CategoryItem? = getContentItemAt(id)
}

data class SliderState(val appliedSliders: List<Any> = emptyList())

data class ConfigurationState(val delegate: Any?)

data class ShopState(val shops: List<Any> = emptyList())

data class ShopCartState(
    val currentOrder: IMShoppingCart = IMShoppingCart(),
    val pastOrders: List<IMShoppingCart> = emptyList(),
    val lastModifiedItem: Date? = null,
)

/** The press article being read and the article texts loaded for it, in arrival order. */
data class ArticleState(
    val article: PressArticle? = null,
    val articleContent: List<ArticleContent> = emptyList(),
)
