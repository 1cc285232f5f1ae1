/*
 * Drives the account list screen. It loads users through a use case, keeps them in an immutable
 * State cache and turns that cache into an AccountListUiModel published through LiveData. Every
 * change goes through updateState, which replaces the cached State and, when asked, posts a model
 * whose label and list depend on the current list mode. UI actions arrive through onAction and do
 * one of several things: switch between loading, content and edition modes, reorder or delete
 * accounts, navigate, or rerun the minimal synchronization. reload is the shared path: it posts
 * LOADING at once, then loads accounts in a coroutine and posts the rendered result.
 */
package fr.quarevan.app.ui.module.user.list

import app.wrappers.AccountEntryComparator
import app.wrappers.AccountListItemRendererAlt
import app.wrappers.AccountsMapper
import app.wrappers.AccountsUpdater
import app.wrappers.ActionToEditAccountLabel
import accountlist.AccountListState as ListMode
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLinkBuilder
import base.BaseViewModel
import coroutine.ApplicationScope
import event.AddressListEvent
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.log.Logger
import app.model.User
import app.sync.IsDataSynchronizedUseCase
import app.sync.SynchronizeMinimalDataUseCase
import app.logout.ListUsersUseCase
import app.logout.LoginSyncUseCase
import app.logout.SortUsersUseCase

/** ViewModel of the user list screen. */
@SuppressLint("StaticFieldLeak")
class UserListViewModel(
    logger: Logger,
    val uiMapper: AccountUiModelMapper,
    private val getAccounts: ListUsersUseCase,
    private val updateAccountsOrder: SortUsersUseCase,
    private val removeLocalAccount: LoginSyncUseCase,
    private val isDataSynchronized: IsDataSynchronizedUseCase,
    private val synchronizeMinimalDataInteractor: SynchronizeMinimalDataUseCase,
    private val applicationContext: Context
) : BaseViewModel<AccountListAction, AddressListEvent>(logger) {

    /** Current UI state. */
    val state: LiveData<AccountListUiModel>
        get() = stateLiveData

    /** Live data used to publish UI state values. */
    private val stateLiveData = MutableLiveData<AccountListUiModel>()

    /** Internal flow used to track the loading state. */
    private val loadingFlow = MutableStateFlow(false)

    /** Publicly accessible state flow indicating whether the screen is loading. */
    val isLoading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /** Cached internal state of the view model. */
    private var currentState = State()

    /** Job used to retry the minimal synchronization. */
    private var contentJob: Job? = null

    /** Job used to observe data divergence. */
    private var syncJob: Job? = null

    /**
     * Loading starts as soon as the view model is created, so the first posted state is LOADING.
     */
    init {
        reload()
    }

    /** Checks for divergence, resynchronizes local data and reloads accounts. */
    suspend fun refreshSynchronizedAccounts() {
        // The cache is refilled first but not posted; only the reload below, or the caller,
        // publishes a new model.
        loadAccounts()
        // Cancelling the previous job keeps at most one divergence check from this method running
        // at a time.
        syncJob?.cancel()
        syncJob = viewModelScope.launch {
            // A failed check throws inside the coroutine; only a false result leads to the minimal
            // synchronization and a full reload.
            if (!isDataSynchronized(Unit).getOrThrow()) {
                synchronizeMinimalDataInteractor(Unit)
                reload()
            }
        }
    }

    /** What the screen sends. */
    fun dispatch(action: AccountListAction) = onAction(action)

    /** Entry point for handling actions emitted by the UI. */
    fun onAction(action: AccountListAction) {
        when (action) {
            is AccountListAction.OnEnterEditionMode -> {
                // AccountsMapper is built for EDITION mode and applied to the cached State; if it
                // returns null, updateState keeps the old State.
                updateState(currentState, shouldPostState = true) {
                    AccountsMapper(ListMode.EDITION, this@UserListViewModel)(this)
                }
            }
            is AccountListAction.OnExitEditionMode -> {
                updateState(currentState, shouldPostState = true) {
                    // Only the mode changes; editedAccounts stays in the cache, but in CONTENT
                    // mode the posted list is built from accounts instead.
                    copy(currentState = ListMode.CONTENT)
                }
            }
            is AccountListAction.RefreshAccounts -> {
                reload()
            }
            is AccountListAction.OnEditAccount -> {
                navigate(
                    ActionToEditAccountLabel(
                        EditAccountLabelArgs(
                            userLogin = action.userLogin,
                            isEdition = true,
                        )
                    ),
                    null
                )
            }
            is AccountListAction.OnConfirmDeleteAccount -> ApplicationScope.scope.launch(Dispatchers.Main) {
                // The mode is saved before switching to LOADING so that the final update below can
                // map back to it.
                val mode = currentState.currentState
                updateState(currentState, shouldPostState = true) {
                    copy(currentState = ListMode.LOADING)
                }
                // This runs in ApplicationScope.scope on the main dispatcher rather than in
                // viewModelScope; if the result is a failure, getOrThrow throws and the steps
                // below do not run.
                val result = removeLocalAccount(LoginSyncUseCase.Request(action.userId))
                 when(result.getOrThrow()) {
                     is LoginSyncUseCase.Result.EmptyAccountList -> {
                         // No account is left: the deep link pending intent is sent
                         val deepLinkBuilder = NavDeepLinkBuilder(applicationContext)
                         // The pending intent targets splashFragment in the main nav graph, hosted
                         // by NavigationActivity, and is sent right away.
                         deepLinkBuilder.setGraph(R.navigation.nav_graph)
                         deepLinkBuilder.setDestination(R.id.splashFragment)
                         deepLinkBuilder.setComponentName(NavigationActivity::class.java)
                         deepLinkBuilder.createPendingIntent().send()
                     }
                     is LoginSyncUseCase.Result.Reconnected -> {
                         // Reloads the cache and starts a fresh divergence check, which may later
                         // trigger a full reload.
                         refreshSynchronizedAccounts()
                     }
                     is LoginSyncUseCase.Result.Done -> loadAccounts()
                 }
                // Maps the reloaded cache back to the saved mode, so a delete started in EDITION
                // ends in EDITION again, not in LOADING.
                updateState(currentState, shouldPostState = true, AccountsMapper(mode, this@UserListViewModel))
            }
            is AccountListAction.OnAction -> {
                // What the main button does depends on the cached mode.
                when (currentState.currentState) {
                    ListMode.LOADING -> {
                        // Nothing to do while loading
                    }
                    // In CONTENT mode the button opens the add-account screen.
                    ListMode.CONTENT -> navigate(
                        ActionOnlyNavDirections(R.id.action_accountListFragment_to_addAccountFragment),
                        null
                    )
                    ListMode.EDITION -> {
                        // In EDITION mode the logins of editedAccounts are saved as the new order.
                        // For example, edited rows b, a send ["b", "a"]. A reload then follows.
                        viewModelScope.launch {
                            updateAccountsOrder(
                                SortUsersUseCase.Request(
                                    userIds = ArrayList(currentState.editedAccounts.map { it.login })
                                )
                            )
                            reload()
                        }
                    }
                    else -> {
                        // Nothing to do in the other modes
                    }
                }
            }
            is AccountListAction.OnSwapAccounts -> {
                // AccountsUpdater is built from the swap action and its result is posted at once,
                // so the edited order shows without a reload.
                updateState(currentState, shouldPostState = true, AccountsUpdater(action))
            }
            is AccountListAction.OnRetryMinimalSynchronization -> {
                // Cancelling the previous retry keeps only the latest synchronization and reload
                // running.
                contentJob?.cancel()
                contentJob = viewModelScope.launch {
                    synchronizeMinimalDataInteractor(Unit)
                    reload()
                }
            }
        }
    }

    /** Loads the list of accounts and updates the cached state. */
    suspend fun loadAccounts() {
        val result = getAccounts(Unit)
        updateState(currentState, shouldPostState = false) {
            // Stores the connected user and the user list. Nothing is posted here, so callers
            // decide when the screen sees the new data.
            copy(connectedUser = result.getOrThrow().currentUser, accounts = result.getOrThrow().users)
        }
    }

    /** Reloads accounts and publishes a new screen state. */
    fun reload() {
        // LOADING is posted synchronously, before the coroutine starts.
        updateState(currentState, shouldPostState = true) {
            copy(currentState = ListMode.LOADING)
        }
        viewModelScope.launch {
            loadAccounts()
            // The renderer is applied only after accounts are loaded, and its result becomes the
            // next posted state.
            updateState(currentState, shouldPostState = true, AccountListItemRendererAlt())
        }
    }

    /** Applies [function] to the cached [state], optionally publishing the resulting UI model. */
    fun updateState(state: State, shouldPostState: Boolean, function: State.() -> State?) {
        var currentState = state
        // A null result from function means "no change", so the passed state is kept.
        currentState = currentState.function() ?: currentState
        // The cache is updated even when nothing is posted, so a later post includes this change.
        this.currentState = currentState
        if (shouldPostState) {
            // Setting LiveData.value must happen on the main thread. Every caller shown here runs
            // either on the caller's thread or on a main-dispatcher coroutine.
            stateLiveData.value = AccountListUiModel(
                state = currentState.currentState,
                buttonLabel = when (currentState.currentState) {
                    // Only EDITION and CONTENT get a button label. Any other mode, such as
                    // LOADING, yields null, and getString is skipped.
                    ListMode.EDITION -> R.string.accounts_disposition
                    ListMode.CONTENT -> R.string.account_page_title_management
                    else -> null
                }?.let { uiMapper.resources.getString(it) },
                accounts =
                    if (currentState.currentState == ListMode.EDITION) currentState.editedAccounts
                    else currentState.accounts.sortedWith(AccountEntryComparator<User>()).map {
                        uiMapper.toUiModel(it)
                    }
            )
        }
    }

    /** Immutable cache of the view model state. */
    data class State(
        val connectedUser: User? = null,
        val accounts: List<User> = emptyList(),
        val editedAccounts: List<AccountListUiModel.AccountUiModel> = emptyList(),
        val currentState: ListMode = ListMode.LOADING
    )
}
