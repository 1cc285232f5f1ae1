package app.paymentcard

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.BasicAuth
import app.account.TokenRepository
import app.data.api2.PaymentApi
import app.error.ErrorMessageMapper
import app.log.Logger
import app.logout.GetCurrentUserUseCase
import base.BaseViewModel
import event.Event
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs
import kotlinx.coroutines.launch
import livedata.sendEvent

/**
 * The card page: loads the payment provider's page to add a card for the signed-in account, then
 * turns what the page reports ([PaymentCardAction]) into the screen's [result].
 */
class PaymentCardViewModel(
    logger: Logger,
    private val navArgs: PaymentCardNavArgs,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val paymentApi: PaymentApi,
    private val tokenRepository: TokenRepository,
    private val errorMessageMapper: ErrorMessageMapper,
    resources: Resources,
) : BaseViewModel<Unit, Unit>(logger) {

    fun interface Factory {
        fun create(navArgs: PaymentCardNavArgs): PaymentCardViewModel
    }

    private val title = resources.getString(R.string.payment_card_title)

    /** A skippable page offers "continue"; the others close through the navigation icon. */
    private val toolbarType = if (navArgs.canSkip) ToolbarType.CUSTOMER else ToolbarType.NONE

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
                val user = getCurrentUser.getCurrentUser().user
                val call = paymentApi.addCard(BasicAuth.encode(user.login, user.password), user.appKey, user.accountId)
                val page = tokenRepository.fetchClientToken(call)
                PaymentCardUiState.WebPage(title, toolbarType, page.baseUrl, page.htmlBody)
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                PaymentCardUiState.Error(title, toolbarType, errorMessageMapper.toUiModel(e))
            }
        }
    }
}
