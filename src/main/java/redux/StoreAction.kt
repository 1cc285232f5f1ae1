package redux

/** The press store's action, under the name the reducer imports. */
typealias StoreAction = app.store.StoreAction
