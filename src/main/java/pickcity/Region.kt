package pickcity

/** The regions that the POI panel's region menu offers: Paris, or the partners' cities. */
enum class Region { PARIS, PARTNER_CITIES }
