/*
 * Drives the loyalty promo codes screen. On creation it fetches the codes once through the use
 * case and stores the result in a private State flow. That flow is mapped into the PromoCodeState
 * the UI collects. Screen inputs arrive through onAction or its three wrappers: copying writes a
 * matching code to the system clipboard, consuming emits the stored link on a shared flow, and
 * back hands off to the base class's navigateBack. Every exposed state also carries whether the
 * screen is modal, read from the assisted args.
 */
package fr.quarevan.app.ui.module.loyalty.promocodes

import android.content.ClipData
import app.error.ErrorMessageMapper
import app.log.Logger
import app.model.LoyaltyPromotionCode
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import loyalty.GetLoyaltyRewardsUseCase
import event.AddressListEvent as NavigationEvent
import base.BaseViewModel
import app.clipboard.ClipboardHelper

class LoyaltyPromoCodesViewModel @AssistedInject constructor(
    logger: Logger,
    @Assisted private val args: LoyaltyPromoCodesArgs,
    private val getPromotionCodesInteractor: GetLoyaltyRewardsUseCase,
    private val loyaltyPromotionCodesUiMapper: LoyaltyPromotionCodesUiMapper,
    private val genericErrorUiMapper: ErrorMessageMapper,
    private val clipBoardHelper: ClipboardHelper,
) : BaseViewModel<LoyaltyPromoCodesInput, NavigationEvent>(logger) {

    /**
     * Starts with isLoading true and no data, so the first mapped value is Loading until the fetch
     * finishes.
     */
    private val state = MutableStateFlow(State())
    /**
     * Cases are checked in order: loading beats an error, and an error beats the list. A
     * successful empty list therefore gives Empty, and only a non-empty one reaches the mapper.
     * SharingStarted.Eagerly starts the mapping at once in viewModelScope, so the value is current
     * before the screen collects.
     */
    val uiModels: StateFlow<PromoCodeState> = state.map {
        val isModal = isModal()
        when {
            it.isLoading -> PromoCodeState.Loading(isModal)
            it.loadingError != null -> PromoCodeState.Error(
                genericErrorUiMapper.toUiModel(it.loadingError),
                isModal
            )

            it.promotionCodes.isEmpty() -> PromoCodeState.Empty(isModal)
            else -> PromoCodeState.Content(
                isModal(),
                loyaltyPromotionCodesUiMapper.map(
                    rewardTitle = it.reward,
                    promotionCodes = it.promotionCodes,
                    codeConsumptionLink = it.codeConsumptionLink,
                    advice = it.advice
                )
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PromoCodeState.Loading(isModal()))

    // Code consumption links to open
    private val openLinkEvents = MutableSharedFlow<String>()
    /**
     * The flow has no replay and no buffer. A link emitted while nothing collects is dropped, and
     * emit suspends until the current collectors receive it.
     */
    val openLink: SharedFlow<String> = openLinkEvents.asSharedFlow()
    /** The same events, for those that send one (li.EmitPromoCodeSuspendLambda). */
    val actionChannel: MutableSharedFlow<String> get() = openLinkEvents

    init {
        viewModelScope.launch {
            // The fetch runs once, when the ViewModel is created. On error only isLoading and
            // loadingError change, while on success the whole State is replaced.
            getPromotionCodesInteractor.execute(Unit).fold(
                onError = { error ->
                    viewModelScope.launch {
                        val previousState = state.value
                        // copy keeps any earlier codes and link, but uiModels checks the error
                        // before the list, so they are not shown.
                        state.emit(previousState.copy(isLoading = false, loadingError = error))
                    }
                },
                onSuccess = { response ->
                    viewModelScope.launch {
                        // A fresh State leaves loadingError null, so uiModels moves to Empty or
                        // Content.
                        state.emit(
                            State(
                                isLoading = false, promotionCodes = response.promotionCodes,
                                codeConsumptionLink = response.codeConsumptionLink,
                                advice = response.advice,
                                reward = response.reward
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * A code that is not in the loaded list, or a missing link, is ignored without any feedback.
     */
    fun onAction(action: LoyaltyPromoCodesInput) {
        when (action) {
            is LoyaltyPromoCodesInput.Back -> navigateBack()
            is LoyaltyPromoCodesInput.CopyCode -> state.value.promotionCodes.firstOrNull { it.code == action.code }
                ?.run {
                    // Copies the code as plain text and also uses the code as the clip label.
                    clipBoardHelper.clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(
                            this.code,
                            this.code
                        )
                    )
                }

            is LoyaltyPromoCodesInput.ConsumeCode -> state.value.codeConsumptionLink?.let {
                // emit suspends, so it runs in a coroutine. Nothing is sent when the loaded link
                // is null, which is also when the mapper sets canUsePromotionCode to false.
                viewModelScope.launch {
                    openLinkEvents.emit(it)
                }
            }
        }
    }

    /** The screen's callbacks, as [onAction] takes them: use the codes (their page), back, copy a code. */
    fun navigateToMyRewards() = onAction(LoyaltyPromoCodesInput.ConsumeCode)

    /**
     * Sends the Back input, which ends in navigateBack.
     */
    fun resetPromoCode() = onAction(LoyaltyPromoCodesInput.Back)

    /**
     * Takes a raw code, as held in PromotionCode.id, and copies it through the CopyCode branch.
     */
    fun switchPage(code: String) = onAction(LoyaltyPromoCodesInput.CopyCode(code))

    /** The pages to open (where the codes are used). */
    val actions: SharedFlow<String> get() = openLink

    /**
     * Dagger supplies the injected dependencies, and the caller passes only the args when creating
     * the ViewModel.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: LoyaltyPromoCodesArgs): LoyaltyPromoCodesViewModel
    }

    /**
     * Used for every mapped state and for the initial Loading value; args is fixed per instance,
     * so the answer does not change.
     */
    private fun isModal() = args.navigationStackMode == NavigationStackMode.MODAL

    /**
     * reward is the number put into the title string and stays 0 until the fetch succeeds.
     */
    private data class State(
        val isLoading: Boolean = true,
        val loadingError: Throwable? = null,

        val promotionCodes: List<LoyaltyPromotionCode> = emptyList(),
        val codeConsumptionLink: String? = null,
        val advice:  String? = null,
        val reward : Int = 0
    )
}
