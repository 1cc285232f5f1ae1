package fr.quarevan.app.ui.module.loyalty.welcome

import app.log.Logger
import navigator.AddressListEvent
import loyalty.MarkAnimationSeenUseCase
import viewmodel.BaseViewModel

/**
 * The use case is public because the fragment calls it directly from viewModelScope.
 */
class WelcomeViewModel(
    logger: Logger,
    val markLoyaltyWelcome: MarkAnimationSeenUseCase,
) : BaseViewModel<WelcomeAction, AddressListEvent>(logger)
