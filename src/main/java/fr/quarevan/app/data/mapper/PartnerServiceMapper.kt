package fr.quarevan.app.data.mapper

/**
 * Mapper handed to PartnerRepository, which builds the partner services itself; no member is
 * called.
 */
class PartnerServiceMapper
