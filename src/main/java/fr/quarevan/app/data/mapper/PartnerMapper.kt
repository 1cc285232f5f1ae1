package fr.quarevan.app.data.mapper

/**
 * PartnerRepository's name for what it maps a partner list with: the schedule restriction mapper
 * for the services' time windows, and the logger it reports skipped entries to, which the graph
 * builds as app.data.mapper.ScheduleRestrictionMapper2 (app.data.mapper.ViewModelProvider).
 */
typealias PartnerMapper = app.data.mapper.ScheduleRestrictionMapper2
