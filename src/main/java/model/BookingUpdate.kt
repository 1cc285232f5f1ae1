package model

/**
 * A loaded booking as the home load hands it on (ActionOrSemanticsLambda's kind 0): the item's
 * booking, whose details may be missing.
 */
class BookingUpdate(val item: Item) {

    class Item(val booking: Booking)

    class Booking(val details: Any?)
}
