package fr.quarevan.app.ui.module.g7connect.servicelevel

import app.log.Logger
import base.BaseViewModel

/**
 * The connect service-level picker: the levels an adapted taxi offers, the one it opened
 * on selected.
 */
class G7ConnectViewModel(
    logger: Logger,
    serviceLevelMapper: ServiceLevelMapper,
    args: G7ConnectServiceLevelArgs,
) : BaseViewModel<G7ConnectServiceLevel, Unit>(logger) {

    fun interface Factory {
        fun create(g7ConnectServiceLevelArgs: G7ConnectServiceLevelArgs): G7ConnectViewModel
    }

    val items: List<ServiceLevelMapper.ServiceLevelUiModel> = serviceLevelMapper.map(args.serviceLevel)
}
