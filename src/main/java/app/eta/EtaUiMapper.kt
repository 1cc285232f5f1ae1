package app.eta

/** Maps the ETA answers for the connect screen (DelegatingProvider's kind 1 hands it to ConnectViewModel). */
interface EtaUiMapper
