package mapper

/**
 * Mapper handed to PartnerRepository (its fifth argument, PartnerServiceMapper there), which
 * builds the partner services itself; no member is called.
 */
class PartnerTypeMapper
