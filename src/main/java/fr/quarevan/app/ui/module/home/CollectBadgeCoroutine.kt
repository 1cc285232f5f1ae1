/*
 * Collects the booking-count flow into a BadgeStateCollector for this view model, suspending until
 * the flow completes.
 */
package fr.quarevan.app.ui.module.home

import app.booking2.BookingCounter
import kotlinx.coroutines.flow.Flow

internal suspend fun HomeViewModel.collectBadge(badgeFlow: Flow<BookingCounter.Count>) = badgeFlow.collect(
    BadgeStateCollector(
        homeViewModel = this,
    ),
)
