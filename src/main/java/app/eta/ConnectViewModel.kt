package app.eta

import androidx.lifecycle.ViewModel

/** The connect screen's ETA view model, over its [EtaUiMapper] (DelegatingProvider's kind 1 builds it). */
class ConnectViewModel(val etaUiMapper: EtaUiMapper) : ViewModel()
