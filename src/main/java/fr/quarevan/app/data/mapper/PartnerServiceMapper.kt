package fr.quarevan.app.data.mapper

/** PartnerRepository's name for the mapper that its Dagger factory (app.account.ServiceFactory) builds as mapper.PartnerTypeMapper. */
typealias PartnerServiceMapper = mapper.PartnerTypeMapper
