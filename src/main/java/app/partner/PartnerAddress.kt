package app.partner

/** The partner's address that AddressSource.addresses() answers. */
class PartnerAddress
