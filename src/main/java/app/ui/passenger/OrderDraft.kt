package app.ui.passenger

/** The order draft that EditPassengerInfoFactory hands, fresh, to each passenger sheet view model; no member is read. */
class OrderDraft
