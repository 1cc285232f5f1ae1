/*
 * Turns each StoreAction into a new AppState by rebuilding every slice from the previous state, or
 * from its default, and changing only the slice whose action type matches. The content branches
 * merge titled entries, mark items as acquired or released, and keep contentItems and
 * acquiredItems in step. The shop cart branches change the current order in place. After the new
 * state is built, its acquired items are serialized with Gson and written to a file in the app's
 * files directory on every call, whatever the action was.
 */
package sdk.core

import app.analytics2.ContentItems
import app.analytics2.IdItems
import app.analytics2.ProviderModule
import app.analytics2.ShopItems
import app.analytics2.SliderItems
import app.press.ArticleContent
import app.shopping.IMShoppingCart as ShoppingCart
import app.state.AppState
import app.state.ArticleState
import app.state.ConfigurationState
import app.state.ContentState
import app.state.ShopCartState
import app.state.ShopState
import app.state.SliderState
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import menu.MenuCategoryArticle
import menu.MenuTypesCategoryArticle
import press.CategoryItem
import redux.StoreAction
import reducers.ListActions
import reducers.ProductCallback
import tasks.CallbackRunnable
import utils.DateUtils
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * Implements Function2 so it can be called as reducer(action, state); state is null when no
 * previous state exists.
 */
object AppReducerFunction : Function2<StoreAction, AppState?, AppState> {

    override fun invoke(action: StoreAction, s: app.state.AppState?): app.state.AppState {
        // Each slice falls back to a freshly constructed default when s is null, so the first call
        // still yields a complete state.
        var slider: SliderState = s?.slider ?: SliderState()
        if (action is SliderItems.SlidersHolder) {
            slider = slider.copy(appliedSliders = action.sliders)
        }

        var content: ContentState = s?.content ?: ContentState()
        // Captured from the previous content before any branch reassigns content; the branches are
        // exclusive, so the value is still current where it is read.
        val contentItems = content.contentItems
        if (action is IdItems.ProductListItem) {
            content = content.copy(categories = action.items)
        } else if (action is IdItems.TitledEntriesItem) {

            val acquiredItems = content.acquiredItems.toMutableList()
            val updatedItems = contentItems.toMutableList()

            // Matching here is by exact, case-sensitive name, unlike the case-insensitive category
            // lookup below.
            val previousItems =
                updatedItems.filter { it.name == action.title }.toMutableList()

            val newItems = mutableListOf<CategoryItem>()

            val categoryName = action.title

            // Categories are read from the store's current state, not from s, and the !! throws if
            // that state is null.
            val category = (AppContextHolder.store.state!! as AppState).content?.categories
                ?.firstOrNull { it.category.equals(categoryName, ignoreCase = true) }

            // Every delivered entry gets its category's parentCategoryType, or -1 when no category
            // name matches.
            action.entries.forEach { item ->
                newItems.add(item.copy(
                    parentType = category?.parentCategoryType ?: -1
                ))
            }

            // Drop unselected entries that are no longer delivered
            for (previousItem in previousItems) {
                // Selected entries are kept even when the new delivery no longer contains them;
                // only unselected ones with no id match are removed.
                if (!previousItem.isSelected()) {
                    if (newItems.firstOrNull {
                            it.getId() == previousItem.getId()
                        } == null) {
                        ListActions.removeById(previousItem.getId(), updatedItems)
                    }
                }
            }

            for (newItem in newItems) {
                // This holds the first acquired item with the same id, not a position, and that
                // item is what ListActions.replace receives for both lists.
                val index =
                    acquiredItems.firstOrNull { it.getId() == newItem.getId() }
                if (index != null) {
                    // An entry that was already acquired is re-marked selected, so a fresh
                    // delivery does not clear its selection.
                    val newList = newItem.copy(selected = true)
                    ListActions.replace(updatedItems, index, newList)
                    ListActions.replace(acquiredItems, index, newList)
                } else {
                    val previousIndex =
                        previousItems.firstOrNull { it.getId() == newItem.getId() }
                    // Entries seen before under this title are updated where they are; ids never
                    // seen before are appended to the end.
                    if (previousIndex != null)
                        ListActions.replace(updatedItems, previousIndex, newItem)
                    else {
                        updatedItems.add(newItem)
                    }
                }
            }

            content = content.copy(
                contentItems = updatedItems,
                acquiredItems = acquiredItems
            )
        } else if (action is IdItems.EmptyItem) {
            content = content.copy(contentPackages = null)
        } else if (action is IdItems.CountItem) {
            // If getContentItemAt finds nothing, the content slice is left unchanged.
            var selectedItem: CategoryItem? = content.getContentItemAt(action.count)
            if (selectedItem != null) {
                selectedItem = selectedItem.copy(selected = true)
                val updatedItems = contentItems.toMutableList()
                for (contentItem in updatedItems) {
                    if (contentItem.getId() == selectedItem.getId()) {
                        ListActions.replace(updatedItems, contentItem, selectedItem)
                        break
                    }
                }
                // The selected item is appended without checking acquiredItems for an entry with
                // the same id.
                val addedItems = content.acquiredItems + selectedItem
                val updatedAcquiredItems = addedItems.toMutableList()
                content = content.copy(
                    contentItems = updatedItems,
                    acquiredItems = updatedAcquiredItems
                )
            }
        } else if (action is IdItems.IdItem) {
            val id = action.value
            var selectedItem: CategoryItem? = content.getContentItemAt(id)
            if (selectedItem != null) {
                selectedItem = selectedItem.copy(selected = false)
                val updatedItems = contentItems.toMutableList()
                for (item in updatedItems) {
                    if (item.getId() == selectedItem.getId()) {
                        ListActions.replace(updatedItems, item, selectedItem)
                        break
                    }
                }
                // Every acquired entry whose id equals action.value is dropped, not only the
                // first.
                val updatedAcquiredItems =
                    content.acquiredItems.filter { it.getId() != id }.toMutableList()
                content = content.copy(
                    contentItems = updatedItems,
                    acquiredItems = updatedAcquiredItems
                )
            }
        }

        var configuration: ConfigurationState = s?.configuration ?: ConfigurationState(null)
        if (action is ProviderModule.ProviderImpl) {
            // A null delegate leaves the existing configuration delegate in place.
            if (action.delegate != null)
                configuration = configuration.copy(delegate = action.delegate)
        }

        var shops: ShopState = s?.shop ?: ShopState()
        if (action is ShopItems.ShopsHolder) {
            shops = shops.copy(shops = action.shops)
        }

        var shopCart: ShopCartState = s?.shopCart ?: ShopCartState()
        // r is the previous state's current order object, and the branches below modify it
        // directly instead of building a new order.
        val r = shopCart.currentOrder
        if (action is ShopItems.ShopCItem) {
            r.products.clear()
            shopCart = shopCart.copy(
                lastModifiedItem = Date())
        } else if (action is ShopItems.ShopFlagItem) {
            // Adds action.shopIndex to the count at 0; for example, a stored 2 with shopIndex -3
            // gives -1, and the entry is then removed.
            val quantity = (r.products[0] ?: 0) + action.shopIndex
            r.products[0] = quantity
            if (quantity <= 0) {
                r.products.remove(0)
            }
            val enabled = action.enabled
            if (enabled) {
                // The callback runs on a new thread, and the reducer returns without waiting for
                // it.
                Thread(CallbackRunnable(ProductCallback(1))).start()
            }
            shopCart = shopCart.copy(
                lastModifiedItem = Date())
        } else if (action is ShopItems.ShopJItem) {
            // The current order is used if its id is 0; otherwise the first past order with id 0
            // is used, and lastModifiedItem changes only when one is found.
            var order: ShoppingCart? = if(r.id == 0) { r } else {  shopCart.pastOrders.firstOrNull { it.id == 0 } }
            if (order != null) {
                order.orderStatus = 0
                shopCart = shopCart.copy(
                    lastModifiedItem = Calendar
                        .getInstance()
                        .time
                )
            }

        } else if (action is ShopItems.ShopFItem) {
            throw NullPointerException()
        }

        var article: ArticleState = s?.article ?: ArticleState()
        if (action is ContentItems.PressArticleItem) {
            val pressArticle = action.pressArticle
            val articles = pressArticle.articles
            // Menu entries come first, followed by the articles
            val output = DateUtils.listOf(MenuCategoryArticle, MenuTypesCategoryArticle) + articles
            // A new press article resets articleContent to empty, so content gathered for the
            // previous article is discarded.
            article = article.copy(article = pressArticle.withArticles(output.toMutableList()), articleContent = emptyList())
        } else if (action is ContentItems.ArticleContentItem) {
            val articleContent = article.articleContent
            val content = mutableListOf<ArticleContent>()
            // A new list is built so the previous state's articleContent list is not modified when
            // the new content is appended.
            content.addAll(articleContent)
            content.add(action.articleContent)
            article = article.copy(articleContent = content)
        }

        // Slices the action did not touch carry over as the same objects from s, or as defaults.
        val newState = AppState(
            content = content,
            slider = slider,
            configuration = configuration,
            shop = shops,
            shopCart = shopCart,
            article = article
        )

        // Persist the acquired items as JSON
        val file = File(AppContextHolder.context.filesDir.path + "/1472830090.data")

        val builder = GsonBuilder()
        // serializeNulls writes null fields explicitly instead of omitting them.
        builder.serializeNulls()
        builder.setStrictness(Strictness.LENIENT)

        val gson = builder.create()
        val content2 = newState.content

        // A null content slice produces an empty JSON array.
        val itemsJson =
            gson.toJson((content2?.acquiredItems ?: emptyList<CategoryItem>()))

        // The file is overwritten on every reduction and written on the calling thread; Kotlin's
        // toByteArray encodes the string as UTF-8.
        file.writeBytes(itemsJson.toByteArray())

        return newState
    }
}
