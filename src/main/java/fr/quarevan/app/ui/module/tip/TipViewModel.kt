package fr.quarevan.app.ui.module.tip

import androidx.lifecycle.viewModelScope
import app.log.Logger
import app.logout.GetCurrentUserUseCase
import app.service.RideSource
import base.BaseViewModel
import event.AddressListEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The tip the account gives its drivers. The maximum and default amounts come from the
 * configuration (RideSource: loadRides is the maximum, cancelRide the default); a tip within the
 * maximum is sent to the backend for the current user (updateRide), one above it is refused.
 */
class TipViewModel(
    logger: Logger,
    private val tipRepository: RideSource,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val presenter: TipPresenter,
    val args: TipNavArgs,
) : BaseViewModel<TipAction, AddressListEvent>(logger) {

    fun interface Factory {
        fun create(args: TipNavArgs): TipViewModel
    }

    /** The screen's actions go through here (renrenor's Tip*Action). */
    inner class Store {
        fun dispatch(action: TipAction) = handle(action)
    }

    val store = Store()

    private val mutableState = MutableStateFlow(TipState())
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            val max = tipRepository.loadRides()
            val default = tipRepository.cancelRide()
            mutableState.value = mutableState.value.copy(maxAmount = max, isLoading = false)
            changeAmount(default.toString())
        }
    }

    private fun handle(action: TipAction) {
        when (action) {
            is TipAction.ChangeAmount -> changeAmount(action.text)
            is TipAction.Select -> changeAmount(action.item.amount.toString())
            TipAction.Confirm -> confirm()
            TipAction.Dismiss -> mutableState.value = mutableState.value.copy(message = null)
            TipAction.Return, TipAction.Dispatch -> navigateBack()
        }
    }

    private fun changeAmount(text: String) {
        val current = mutableState.value
        val amount = text.trim().toIntOrNull()
        val error = when {
            amount == null || amount < 0 -> presenter.invalid()
            amount > current.maxAmount -> presenter.aboveMaximum(current.maxAmount)
            else -> null
        }
        val presets = listOf(0, current.maxAmount / 2, current.maxAmount).distinct()
        mutableState.value = current.copy(
            amountText = text,
            error = error,
            items = presets.map { TipState.Item(it, presenter.amount(it), it == amount) },
        )
    }

    private fun confirm() {
        val current = mutableState.value
        val amount = current.amount
        // Refused above the maximum: nothing is sent.
        if (!current.canConfirm || amount == null) return
        mutableState.value = current.copy(isLoading = true)
        viewModelScope.launch {
            val sent = runCatching {
                tipRepository.updateRide(getCurrentUser.getCurrentUser().user, amount)
            }.isSuccess
            val message = if (sent) presenter.sent(amount) else presenter.failed()
            mutableState.value = mutableState.value.copy(isLoading = false, message = message, sent = sent)
        }
    }
}
