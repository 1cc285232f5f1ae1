package loyalty2

/** The alert's view model reads its texts through the resources that [ResourceHolder] wraps. */
typealias LoyaltyAlertUiMapper = ResourceHolder
