package ui.loyalty.compose

/**
 * The state a loyalty block is drawn from ([LoyaltyStateContent]); ComposableDispatch, its only
 * caller, reads no member of it.
 */
class LoyaltyUiState
