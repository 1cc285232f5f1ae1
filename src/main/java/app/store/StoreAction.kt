package app.store

/** An action that the press content store's reducer and middleware take. */
interface StoreAction
