/*
 * Turns a cart add or remove reply into store actions. A successful reply dispatches a quantity
 * change. A reply with error code 300 clears the session, reopens the database and dispatches a
 * reset, while other failures are dropped.
 */
package app.garlano.middleware

import androidx.room.Room
import app.analytics2.ShopItems
import app.shopping.ShoppingSessionResp
import app.store.StoreAction
import com.selnevia.sdk.database.GarlanoDatabase
import java.util.Date
import sdk.core.AppContainer

object ShoppingCartResultHandler {

    fun handleCartResult(
            response: ShoppingSessionResp?,
            dispatch: (StoreAction) -> Unit,
            operation: ShoppingOperation
    ) {
        run {
            if (response != null && response.success) {

                // The first argument is +1 for ADD and -1 for REMOVE, sent through the dispatch
                // the callback was given.
                dispatch(
                        ShopItems.ShopFlagItem(
                            if (operation == ShoppingOperation.ADD) 1 else -1,
                                true
                        )
                )
            } else {

                // A null reply counts as error -1, so only a non-null reply with errorCode 300
                // leads to the reset.
                if ((response?.errorCode ?: -1) == 300) {
                    AppContainer.store().dispatch(
                            ShopItems.SessionExpiredItem()
                    )
                    // The database open and close runs on its own thread, concurrently with the
                    // steps below.
                    Thread {
                        val appDatabase: GarlanoDatabase =
                                Room.databaseBuilder(
                                        AppContainer.context(),
                                        GarlanoDatabase::class.java,
                                        "Garlano-room-db"
                                )
                                        .allowMainThreadQueries()
                                        .fallbackToDestructiveMigration()
                                        .build()

                        appDatabase.shoppingDao()
                        Date()
                        appDatabase.close()
                    }.start()
                    // Once the id is zero and the uid is blank, ActionDispatchTask skips product
                    // adds until both are set again.
                    shoppingSessionId = 0
                    shoppingSessionUid = ""
                    AppContainer.store().dispatch(ShopItems.SessionResetItem())
                }
            }
        }
    }
}
