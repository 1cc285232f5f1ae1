package data.db.mapper

/**
 * The mapper of the partner meeting points of the legacy database, as PartnerSyncRepository
 * receives it; the rows are built field by field where they are saved.
 */
class PartnerMeetingPointDbMapper
