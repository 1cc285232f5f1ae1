package event

/**
 * Marker of the events that a screen's view model sends to its screen (the second type argument
 * of most [base.BaseViewModel] subclasses).
 */
interface AddressListEvent
