package fr.quarevan.app.ui.module.home

import app.home.ResultMappingCollector
import app.home.SuccessFilterCollector
import app.util.requireValue

internal suspend fun HomeViewModel.collectUser() {
    val userObservation = requireLoginStateFlow.execute(Unit).requireValue()
    // Suspends for as long as the login-state flow emits. Each item passes through the filter
    // (connected states only) and the mapping collectors before reaching UserStateCollector.
    userObservation.collect(
        SuccessFilterCollector(
            ResultMappingCollector(
                UserStateCollector(
                    homeViewModel = this,
                ),
            ),
        ),
    )
}
