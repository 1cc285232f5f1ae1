/*
 * Builds the error screen's state once, at creation, from the assisted arguments and publishes it
 * through read-only LiveData. Screens with retries left (outside the GP brand) get an enabled
 * state, built asynchronously from a phone number lookup. Actions flow back through onAction.
 */
package fr.quarevan.app.ui.module.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import brand.AppBrand
import app.di.providers.GetPhoneNumberUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import event.AddressListEvent
import kotlinx.coroutines.launch
import app.log.Logger
import app.logout.GetCurrentUserUseCase

class G7ErrorViewModel @AssistedInject constructor(
    val getCurrentUser: GetCurrentUserUseCase,
    val getG7ContactPhoneNumberInteractor: GetPhoneNumberUseCase,
    val mapper: G7ErrorMapper,
    appBrand: AppBrand,
    @Assisted val args: G7ErrorArgs,
    logger: Logger
) : BaseViewModel<ErrorViewState, AddressListEvent>(logger) {

    private val mutableState = MutableLiveData<ErrorState>()
    val state: LiveData<ErrorState> = mutableState

    init {
        // For example, retryCount 0 gives Disabled at once. Any brand equal to GP also gives
        // Disabled, whatever the count. Only retryCount of at least 1 with another brand reaches
        // the lookup.
        if (args.retryCount < 1 || appBrand == AppBrand.GP) {
            mutableState.value = ErrorState.Disabled(
                description = args.description,
                icon = args.errorIcon
            )
        } else {
            // The state stays unset until the lookup returns, so observers receive nothing before
            // then on this path.
            viewModelScope.launch {
                // Looks up the G7 contact number and publishes the enabled state
                val phoneInfo = getG7ContactPhoneNumberInteractor(Unit)
                mutableState.value = mapper.mapEnabled(args.description, args.errorIcon, phoneInfo)
            }
        }
    }

    /** Retry closes the error screen and hands the retry to the screen that opened it. */
    fun onAction(action: ErrorAction) {
        when (action) {
            ErrorAction.Retry -> navigateBack(action)
        }
    }

    /**
     * Dagger supplies the injected dependencies, and the caller passes args at creation.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: G7ErrorArgs): G7ErrorViewModel
    }
}
