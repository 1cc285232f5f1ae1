/*
 * Starts a beacon scan for a drive code and reacts to each decoded event. The interactor's beacon
 * stream and decoder become drive-code events, which run on Dispatchers.Default and are collected
 * in viewModelScope. The job is kept in observeJob so that the first Found event can cancel it.
 * The interactor is invoked only after collection has been launched.
 */
package fr.quarevan.app.ui.module.g7connect

import androidx.lifecycle.viewModelScope
import beacon.BeaconScanner
import effect.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.LogTags
import app.model.G7ConnectOrder

// Coroutine started by G7ConnectViewModel to look for a drive code
// advertised by nearby beacons.
internal class ScanCollectionLambda(private val viewModel: G7ConnectViewModel) {
    suspend fun collect() {
        viewModel.observeJob = BeaconScanner.toDriveCodeEvents(
            viewModel.getG7ConnectDriveCodeFromBeaconsInteractor.beacons.observe(),
            viewModel.getG7ConnectDriveCodeFromBeaconsInteractor.decoder,
        )
            .flowOn(Dispatchers.Default)
            .onEach { scanResult ->
                when (scanResult) {
                    is G7ConnectOrder.Event.Found -> {
                        // A drive code was found: stop scanning.
                        viewModel.observeJob?.cancel()
                        viewModel.observeJob = null
                        Effect.emit(viewModel.errorSource, scanResult.token)
                        viewModel.state = viewModel.state.copy(beaconReadCode = scanResult.token)
                        // The UI model is rebuilt from the copied state, so collectors of
                        // stateFlow see the read code.
                        viewModel.stateFlow.value = viewModel.uiMapper.toUiModel(viewModel.state)
                    }
                    is G7ConnectOrder.Event.Invalid -> {
                        // Invalid codes are only logged, and scanning keeps running.
                        viewModel.logger.warn(LogTags.tagOf(viewModel), "Scanning beacon found invalid code")
                    }
                }
            }
            .launchIn(viewModel.viewModelScope)
        // launchIn returns at once, so this runs right after the collector is launched. isLoading
        // is set only in state and is not pushed to stateFlow here.
        viewModel.state = viewModel.state.copy(isLoading = true)
        viewModel.getG7ConnectDriveCodeFromBeaconsInteractor(Unit)
    }
}
