/*
 * Loads the data behind the support screen and turns it into a list of cells and navigation
 * events. On creation it publishes a loading state, then fetches the current user, the FAQ link
 * and the referent in turn, and publishes a list whose cells depend on the app brand and on which
 * values were found. Taps arrive through onAction and leave either as OpenUrl or Call events on
 * result, or, for the tutorial, unchanged on action. Every state change passes through
 * renderState, which keeps currentState and the LiveData in step.
 */
package fr.quarevan.app.ui.module.support

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import brand.AppBrand
import faq.GetFaqLinkUseCase
import fr.quarevan.app.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.log.Logger
import app.model.Referent
import app.model.User
import monitoring.Monitor
import event.AddressListEvent
import referent.ReferentUiMapper
import app.support.ActionValue
import app.support.SupportItemUiModel
import app.logout.GetCurrentUserUseCase
import app.logout.GetReferentUseCase
import base.BaseViewModel
import navigator.ExternalNavigator

class SupportViewModel(
    private val getFaqLink: GetFaqLinkUseCase,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val getUserReferent: GetReferentUseCase,
    private val logger: Logger,
    private val monitor: Monitor,
    private val uiMapper: SupportCellMapper,
    private val referentUiMapper: ReferentUiMapper
) : BaseViewModel<SupportAction, AddressListEvent>(logger) {

    /**
     * The raw data the cells are built from; isLoading starts true, so the first render is Idle.
     */
    data class State(
        val user: User? = null,
        val isLoading: Boolean = true,
        val faqLink: String? = null,
        val referent: Referent? = null
    )

    private val stateLiveData = MutableLiveData<SupportContentState>()
    val state: LiveData<SupportContentState> = stateLiveData

    /**
     * With no replay and no buffer, an event emitted while the fragment's view is not collecting
     * is lost, and emit suspends until active collectors take it.
     */
    private val actionFlow = MutableSharedFlow<SupportAction>()
    val action: SharedFlow<SupportAction> = actionFlow.asSharedFlow()

    private val resultFlow = MutableSharedFlow<AddressListEvent>()
    val result: SharedFlow<AddressListEvent> = resultFlow.asSharedFlow()

    /**
     * Read by onAction to find the link or phone; only renderState writes it.
     */
    private var currentState: State = State()

    init {
        // The identity function renders the default state, which shows Idle before the loads
        // finish.
        renderState(currentState) { it }
        viewModelScope.launch {
            // The three calls run one after another in this coroutine. A null from any of them
            // leaves that field null, which hides the matching cell, while isLoading becomes false
            // either way.
            val user = getCurrentUser(Unit).getOrNull()?.user
            val faqLink = getFaqLink(Unit).getOrNull()?.link
            val referent = getUserReferent(Unit).getOrNull()?.referent
            renderState(currentState) {
                it.copy(user = user, isLoading = false, faqLink = faqLink, referent = referent)
            }
        }
    }

    /**
     * A tapped entry: the FAQ opens its link, the referent entry calls the referent, the tutorial
     * entry goes to the support tutorial.
     */
    fun onAction(action: SupportAction) {
        when (action) {
            is SupportAction.OnSupportItemAction -> viewModelScope.launch {
                when (action.supportCellType) {
                    // A FAQ tap with no link or a referent tap with no phone emits nothing; those
                    // cells are only built when the value is non-blank.
                    ActionValue.FAQ -> currentState.faqLink?.let { resultFlow.emit(ExternalNavigator.Event.OpenUrl(it)) }
                    ActionValue.REFERENT -> currentState.referent?.phone?.let { resultFlow.emit(ExternalNavigator.Event.Call(it)) }
                    // The fragment passes this action to the external navigator as it is.
                    ActionValue.TUTORIAL -> actionFlow.emit(action)
                }
            }
        }
    }

    /**
     * stateFunction maps the given state to the next one, and a null result keeps the given state.
     * The outcome is stored and rendered at once; setting LiveData.value requires the main thread,
     * which viewModelScope provides.
     */
    private fun renderState(
        state: State,
        stateFunction: (State) -> State?
    ) {
        currentState = stateFunction(state) ?: state
        val context: Resources = uiMapper.resources

        (if (currentState.isLoading) {
            SupportContentState.Idle
        } else {
            val tutorialCell = SupportItemUiModel(
                ActionValue.TUTORIAL,
                R.drawable.img_support_tutorial,
                context.getString(R.string.support_search_tutorial_title),
                context.getString(R.string.support_search_tutorial_text),
                null,
                context.getString(R.string.support_search_tutorial_call_to_action_text)
            )
            val faq = currentState.faqLink
            SupportContentState.Content(
                when (uiMapper.appBrand) {
                    // With a FAQ link the AppBrand.GP list is [FAQ, tutorial]; with a null or
                    // blank link it is just [tutorial].
                    AppBrand.GP -> arrayListOf<SupportItemUiModel>().also {
                        if (!faq.isNullOrBlank()) {
                            it.add(uiMapper.createFaqCell())
                        }
                        it.add(tutorialCell)
                    }
                    // For AppBrand.ABO the order is referent, FAQ, tutorial, and the referent's
                    // name is the showcased information. A referent with a phone but no FAQ link
                    // gives [referent, tutorial].
                    AppBrand.ABO -> arrayListOf<SupportItemUiModel>().also {
                        val referent = currentState.referent
                        // The referent cell is only shown when the referent can be contacted
                        if (!referent?.phone.isNullOrBlank()) {
                            it.add(
                                SupportItemUiModel(
                                    ActionValue.REFERENT,
                                    R.drawable.img_support_referent,
                                    context.getString(R.string.support_referent_title),
                                    context.getString(R.string.support_referent_text),
                                    referent?.name,
                                    context.getString(R.string.support_referent_call_to_action_text)
                                )
                            )
                        }
                        if (!faq.isNullOrBlank()) {
                            it.add(uiMapper.createFaqCell())
                        }
                        it.add(tutorialCell)
                    }
                }
            )
        }).let {
            stateLiveData.value = it
        }
    }
}
