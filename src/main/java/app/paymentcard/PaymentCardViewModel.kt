package app.paymentcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error.ErrorMessageMapper
import app.log.Logger
import base.BaseViewModel
import event.Event
import fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs
import kotlinx.coroutines.launch
import livedata.sendEvent
import vehicles.VehicleRepository

/**
 * The card page: loads the payment provider's page to add a card for the signed-in account, then
 * turns what the page reports ([PaymentCardAction]) into the screen's [result].
 */
class PaymentCardViewModel(
    logger: Logger,
    private val navArgs: PaymentCardNavArgs,
    private val repository: VehicleRepository,
    private val errorMessageMapper: ErrorMessageMapper,
) : BaseViewModel<Unit, Unit>(logger) {

    fun interface Factory {
        fun create(navArgs: PaymentCardNavArgs): PaymentCardViewModel
    }

    /** What the screen was opened for: whether the card can be skipped. */
    data class State(val canSkip: Boolean)

    @JvmField
    val state = State(canSkip = navArgs.canSkip)

    private val title = repository.title

    /** A skippable page offers "continue"; the others close through the navigation icon. */
    private val toolbarType = toolbarType(state.canSkip)

    private fun toolbarType(canSkip: Boolean) = if (canSkip) ToolbarType.CUSTOMER else ToolbarType.NONE

    private val mutableUiState = MutableLiveData<PaymentCardUiState>(PaymentCardUiState.Idle(title, toolbarType))
    val uiState: LiveData<PaymentCardUiState> = mutableUiState

    private val mutableResult = MutableLiveData<Event<PaymentCardResult>>()
    internal val result: LiveData<Event<PaymentCardResult>> = mutableResult

    /** Set once the page reported the card as added. */
    private var cardAdded = false

    init {
        load()
    }

    internal fun handleAction(action: PaymentCardAction) {
        when (action) {
            PaymentCardAction.Retry -> load()
            PaymentCardAction.CardAdded -> cardAdded = true
            // Leaving the page finishes when a card was added, and cancels otherwise.
            PaymentCardAction.Finish ->
                mutableResult.sendEvent(if (cardAdded) PaymentCardResult.Finish() else PaymentCardResult.Cancel)
            PaymentCardAction.Skip -> mutableResult.sendEvent(PaymentCardResult.Skip)
            PaymentCardAction.Cancel -> mutableResult.sendEvent(PaymentCardResult.Cancel)
        }
    }

    private fun load() {
        mutableUiState.value = PaymentCardUiState.Loading(title, toolbarType)
        viewModelScope.launch {
            mutableUiState.value = try {
                val page = PaymentCardStateMapper(this@PaymentCardViewModel)
                    .invoke(repository.getPaymentCardPage()) as SettingsItem.Page
                PaymentCardUiState.WebPage(
                    title, toolbarType(page.skipOption == SettingsItem.SkipOption.SKIP), page.baseUrl, page.htmlBody,
                )
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                PaymentCardUiState.Error(title, toolbarType, errorMessageMapper.toUiModel(e))
            }
        }
    }
}
