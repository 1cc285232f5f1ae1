package app.data.mapper

/**
 * Mapper handed to ReferentRepository, which builds the Referent from the contactInt reply itself;
 * no member is called.
 */
class ReferentMapper
