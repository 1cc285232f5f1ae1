/*
 * Turns store actions into side effects: network requests whose Retrofit callbacks dispatch result
 * actions, and Room database opens. run() picks a branch first by the action's enclosing class and
 * then by its concrete subtype. It reads the shared store state and the session id and uid where a
 * branch needs them. Actions matching no branch do nothing.
 */
package app.garlano.middleware

import androidx.room.Room
import app.analytics2.ContentItems
import app.analytics2.IdItems
import app.analytics2.ItemLists
import app.analytics2.ProviderModule
import app.analytics2.ShopItems
import app.analytics2.SliderItems
import app.media.IMMedia
import app.settings.DefaultHolder
import app.state.AppState
import app.store.StoreAction
import app.util.ItemFinder
import com.selnevia.sdk.database.GarlanoDatabase
import sdk.core.AppContainer

class ActionDispatchTask(
        private val action: StoreAction,
        private val dispatch: (StoreAction) -> Unit
) : Runnable {

    override fun run() {

        // Nested classes have binary names like ShopItems$AddProductItem. Taking the part before $
        // gives the outer class name, such as app.analytics2.ShopItems, which is then compared
        // with each group's Class name.
        when (action.javaClass.name.split("$")[0]) {
            SliderItems::class.java.name -> {
            }

            ShopItems::class.java.name -> {
                when (action) {
                    is ShopItems.AddProductItem -> {
                        // Adds need a session with a non-blank uid and a nonzero id. Once
                        // ShoppingCartResultHandler clears them after an expired session, adds are
                        // skipped here.
                        if (shoppingSessionUid.isNotBlank() && shoppingSessionId != 0) {
                            //only 3 per product
                            val order = (AppContainer.store().state!! as AppState).shopCart?.currentOrder
                            // The ?: return leaves run() when there is no cart, no order or no
                            // entry with key 0, so no request is sent.
                            val product = order?.products?.entries?.firstOrNull { it.key == 0 } ?: return
                            // A count of 2 sends the add and a count of 3 does not;
                            // AddProductCallback handles the reply.
                            if (product.value < 3) {
                                DefaultHolder.EMPTY.apiRepository().addProduct(0, shoppingSessionUid, 2, false).enqueue(AddProductCallback(dispatch))
                            }
                        }
                    }

                    is ShopItems.RemoveProductItem -> {
                        // Unlike adding, removing checks no session and needs only an entry with
                        // key 0 and a count above zero: a count of 1 sends the request, a count of
                        // 0 does not.
                        val order = (AppContainer.store().state!! as AppState).shopCart?.currentOrder
                        val product = order?.products?.entries?.firstOrNull { it.key == 0 } ?: return
                        if (product.value > 0) {
                            DefaultHolder.EMPTY.apiRepository().removeProduct(0, shoppingSessionUid, 3, false).enqueue(RemoveProductCallback(dispatch))
                        }
                    }

                    is ShopItems.OpenShopDatabaseItem -> {
                        // Opens the shared database file, obtains the shopping DAO and closes the
                        // database again. With fallbackToDestructiveMigration, Room rebuilds the
                        // tables and drops their rows when no migration path exists.
                        val appDatabase: GarlanoDatabase = Room.databaseBuilder(AppContainer.context(), GarlanoDatabase::class.java, "Garlano-room-db")
                                .allowMainThreadQueries()
                                .fallbackToDestructiveMigration()
                                .build()
                        appDatabase.shoppingDao()
                        appDatabase.close()
                    }

                    is ShopItems.SessionResetItem -> {
                        // This is the same open-and-close sequence; ShoppingCartResultHandler
                        // dispatches this action after a reply with error code 300.
                        val appDatabase: GarlanoDatabase = Room.databaseBuilder(AppContainer.context(), GarlanoDatabase::class.java, "Garlano-room-db")
                                .allowMainThreadQueries()
                                .fallbackToDestructiveMigration()
                                .build()
                        appDatabase.shoppingDao()
                        appDatabase.close()
                    }

                    is ShopItems.PastOrderStatusItem -> {

                        run {
                            DefaultHolder.EMPTY.apiRepository().getPastOrderStatus(null).enqueue(PastOrderStatusCallback(dispatch))
                        }
                    }
                }
            }

            ItemLists::class.java.name -> {
                when (action) {
                    is ItemLists.CategoriesHolder -> {
                        // The fetch runs only when the action carries null or an empty list, and a
                        // non-empty list skips it. A null Call from fetchCategories is skipped by
                        // ?.
                        if (action.categories.isNullOrEmpty()) {
                            DefaultHolder.EMPTY.apiRepository().fetchCategories()?.enqueue(CategoriesCallback(dispatch))
                        }
                    }

                    is ItemLists.DestinationsHolder -> {
                        // Destinations, facts, items and modules follow the same rule: only a null
                        // or empty list in the action starts the matching fetch.
                        val destinations = action.destinations
                        if (destinations.isNullOrEmpty()) {
                            DefaultHolder.EMPTY.apiRepository().fetchDestinations()?.enqueue(DestinationsCallback(dispatch))
                        }
                    }

                    is ItemLists.FactsHolder -> {
                        val facts = action.facts
                        if (facts.isNullOrEmpty()) {
                            DefaultHolder.EMPTY.apiRepository().fetchFacts()?.enqueue(FactsCallback(dispatch))
                        }
                    }

                    is ItemLists.ItemsHolder -> {
                        if (action.items.isNullOrEmpty()) {
                            DefaultHolder.EMPTY.apiRepository().fetchItems()?.enqueue(ItemsCallback(dispatch))
                        }
                    }

                    is ItemLists.ModulesHolder -> {
                        val modules = action.modules
                        if (modules.isNullOrEmpty()) {
                            DefaultHolder.EMPTY.apiRepository().fetchModules()?.enqueue(ModulesCallback(dispatch))
                        }
                    }
                }
            }

            IdItems::class.java.name -> {
                when (action) {
                    is IdItems.CategoryItem -> {
                        // Inside run, this is the CategoryCallback, which is the object the
                        // request below is enqueued with.
                        CategoryCallback(action.category, dispatch).run {
                            val category = action.category
                            val apiRepository = DefaultHolder.EMPTY.apiRepository()
                            // Takes 75% of densityDpi and truncates it. 320 dpi gives 240, which
                            // is kept; 480 gives 360, which becomes 300; 160 gives 120, which
                            // becomes 220.
                            val pixelDensity: Int = (AppContainer.context().resources.displayMetrics.densityDpi *0.75).toInt()
                            // image size from the screen density, kept between 220 and 300
                            val screenHeight = if (pixelDensity <= 300 && pixelDensity >= 220) { pixelDensity }
                                else if (pixelDensity < 220 ) { 220 }
                                else  { 300 }
                            apiRepository.fetchCategory(category, false, screenHeight).let(
                                    {
                                        it.enqueue(this)
                                    })
                        }
                    }

                    is IdItems.PlaceholderItem -> {
                        DefaultHolder.EMPTY.apiRepository().fetchContent(false).enqueue(ContentCallback(dispatch))
                    }
                }
            }

            ProviderModule::class.java.name -> {

            }

            ContentItems::class.java.name -> {
                when (action) {
                    is ContentItems.IntItem -> {
                        // The value indexes the content in store state. A null content, an index
                        // with no item, or no press-article media ends the branch without a
                        // request.
                        action.also { a ->
                            val content = (AppContainer.store().state!! as AppState).content
                            content?.getContentItemAt(a.value)?.let { contentItem ->
                                val media = ItemFinder.find(contentItem.getMedia(), AppContainer.BrandType.PRESS_ARTICLE) as IMMedia?
                                media?.also {
                                    DefaultHolder.EMPTY.apiRepository().fetchPressArticle(it.downloadUrl).enqueue(ArticleDetailsCallback(dispatch))
                                }
                            }
                        }
                    }
                    is ContentItems.IntPairItem -> {
                        // first indexes the content and second is the id of an article in the
                        // store's article state. Because let and also are inline, each ?: return
                        // exits run() entirely.
                        action.also { a ->
                            val content = (AppContainer.store().state!! as AppState).content
                            content?.getContentItemAt(a.first)?.let { contentItem ->
                                val article = (AppContainer.store().state!! as AppState).article
                                val selectedArticleContent = article?.article?.articles?.firstOrNull { it.id == a.second } ?: return
                                val media = ItemFinder.find(contentItem.getMedia(), AppContainer.BrandType.PRESS_ARTICLE) as IMMedia?
                                media?.also {
                                    // Strips the article's contentUrl from the end of downloadUrl,
                                    // so base/list/a1 with a1 gives base/list/. A URL that does
                                    // not end with it is sent unchanged, and a null downloadUrl
                                    // ends the branch.
                                    val contentUrl = it.downloadUrl?.removeSuffix(selectedArticleContent.contentUrl)
                                            ?: return
                                    DefaultHolder.EMPTY.apiRepository().fetchArticleContent(contentUrl).enqueue(PressArticleCallback(dispatch))
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
