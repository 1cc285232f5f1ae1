package fr.quarevan.app.ui.module.loyalty.promocodes

import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import li.PromoCodesArgsLambda

/** The screen's view model, built once per fragment by [factory] from the screen's arguments. */
internal fun LoyaltyPromoCodesFragment.fragmentFactoryViewModels(factory: LoyaltyPromoCodesViewModel.Factory): Lazy<LoyaltyPromoCodesViewModel> =
    viewModels { viewModelFactory { initializer { PromoCodesArgsLambda(factory, this@fragmentFactoryViewModels).invoke(createSavedStateHandle()) } } }
