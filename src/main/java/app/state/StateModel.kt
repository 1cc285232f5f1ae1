package app.state

/** A screen state model; [Item] is one of its entries (ProgressContent's kind 1 draws one). */
class StateModel {
    class Item
}
