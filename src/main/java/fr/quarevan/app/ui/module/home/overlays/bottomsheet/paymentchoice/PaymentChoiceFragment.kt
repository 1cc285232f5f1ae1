package fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorMessageMapper
import app.log.Logger
import app.log.logError
import app.model.PaymentSelection
import event.Event
import fr.quarevan.app.R
import kotlinx.coroutines.launch
import livedata.sendEvent
import payment.GetUserCurrentCreditCardInteractor
import java.time.format.DateTimeFormatter

/**
 * The payment choice sheet's view model, under the name its callers give it: the means the
 * ride can be paid with (the user's cards, and on board when [PaymentChoiceArgs.isOnBoardAllowed]),
 * the one chosen now marked, and the choice handed back as a [PaymentChoiceSheet].
 */
class PaymentChoiceFragment(
    val args: PaymentChoiceArgs,
    val logger: Logger,
    private val getUserCurrentCreditCardInteractor: GetUserCurrentCreditCardInteractor,
    val errorMessageMapper: ErrorMessageMapper,
    private val resources: Resources,
) : ViewModel() {

    fun interface Factory {
        fun create(args: PaymentChoiceArgs): PaymentChoiceFragment
    }

    /** What the sheet shows: the means offered, while the card is looked up, and a notice. */
    data class UiState(
        val isLoading: Boolean = true,
        val choices: List<Choice> = emptyList(),
        val notice: Notice? = null,
    ) {
        sealed class Notice {
            data class Error(val message: String) : Notice()
        }
    }

    /** One means of payment: what goes back when it is picked, its text, and whether it is the current one. */
    data class Choice(val result: PaymentChoiceSheet, val label: String, val isSelected: Boolean)

    var uiState = UiState()
        set(value) {
            field = value
            mutableState.value = value
        }
    private val mutableState = MutableLiveData(uiState)
    val state: LiveData<UiState> = mutableState
    private val mutableChosen = MutableLiveData<Event<PaymentChoiceSheet>>()
    /** The means picked, once, for the sheet to hand back. */
    val chosen: LiveData<Event<PaymentChoiceSheet>> = mutableChosen

    private var cards: List<PaymentSelection> = emptyList()

    init {
        viewModelScope.launch {
            val result = getUserCurrentCreditCardInteractor(Unit)
            val error = result.errorOrNull()
            if (error != null) {
                logger.logError(error, "Unable to retrieve credit card state with : $error")
                uiState = uiState.copy(notice = UiState.Notice.Error(errorMessageMapper.toUiModel(error).message))
                applyCreditCardState(null)
            } else {
                cards = result.getOrNull()?.cards.orEmpty()
                applyCreditCardState(cards.firstOrNull()?.let { PaymentSelection.CreditCardDetails.Card })
            }
        }
    }

    /** The means offered once the cards are known: each card for [details] Card, on board when allowed. */
    fun applyCreditCardState(details: PaymentSelection.CreditCardDetails?) {
        val selectedCardId = (args.selection as? PaymentChoiceArgs.Selection.Card)?.cardId
        val cardChoices = if (details is PaymentSelection.CreditCardDetails.Card) cards.map { current ->
            Choice(
                PaymentChoiceSheet.Selected(
                    current.id,
                    current.displayMask,
                    current.cardType.name,
                    current.expiryDate.format(DateTimeFormatter.ofPattern("MM/yy")),
                ),
                resources.getString(R.string.payment_choice_card, current.displayMask),
                current.id == selectedCardId,
            )
        } else {
            emptyList()
        }
        val onBoard = if (args.isOnBoardAllowed) {
            Choice(PaymentChoiceSheet.Default, resources.getString(R.string.payment_on_board), selectedCardId == null)
        } else {
            null
        }
        uiState = uiState.copy(isLoading = false, choices = cardChoices + listOfNotNull(onBoard))
    }

    fun onChoice(choice: Choice) = mutableChosen.sendEvent(choice.result)
}
