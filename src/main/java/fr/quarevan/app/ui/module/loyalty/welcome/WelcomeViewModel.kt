/*
 * View model for the loyalty welcome screen, typed on `WelcomeAction` and `AddressListEvent`,
 * exposing the mark-seen use case the fragment calls.
 */
package fr.quarevan.app.ui.module.loyalty.welcome

import app.log.Logger
import event.AddressListEvent
import loyalty.MarkAnimationSeenUseCase
import base.BaseViewModel

class WelcomeViewModel(
    logger: Logger,
    val markLoyaltyWelcome: MarkAnimationSeenUseCase,
) : BaseViewModel<WelcomeAction, AddressListEvent>(logger)
