package app.shopping

/** A past shopping session, as the content server's session-state answer carries it. */
class ShoppingSession
