/*
 * Hosts the home screen. It builds its view models from injected providers and factories, adds the
 * account and order launcher child fragments on a fresh creation, and fills three Compose views in
 * the layout. Once the view exists, it turns LiveData, event streams and flows from the account
 * switcher, home, orchestrator, banner and navigation view models into dialogs, toasts, navigation
 * and banner animations. The home view model is built with the screen arguments' deep link
 * command, the shared navigation view model and the search result view model. The banner is
 * requested again on every start, and the home view model's banner events replace it or clear it.
 * Results left on home's back stack entry are removed and then handed to a ResultCallback, so each
 * is handled once.
 */
package fr.quarevan.app.ui.module.home

import app.account2.AccountFragment
import accountswitcher.AccountSwitcherViewModel
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import animation.AnimatorEndListener
import banner.Banner
import banner.BannerEvent
import banner.BannerViewModel
import app.di.poi.HomeParams
import base.BaseFragment
import composeview.setup
import dialog.ProgressDialog
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentHomeBinding
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment
import orchestrator.HomeStateOrchestratorViewModel
import androidx.navigation.fragment.findNavController
import fr.quarevan.app.ui.module.main.MainScreenArguments
import fr.quarevan.app.ui.base.deeplink.DeepLink
import androidx.lifecycle.createSavedStateHandle
import app.home.HomeComposeContent
import app.home.HomeInsetsListener
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.observeEvent
import location.GeoLocator
import app.log.Logger
import app.provider2.EmptyNavigationResult
import app.review2.ReviewLauncher
import search.SearchAddressResultViewModel
import textview.applyColor
import app.analytics3.Tracker
import viewbinding.viewBinding
import viewmodel.viewModel
import views.hide

/**
 * Takes its dependencies as constructor arguments, so it must be built through a FragmentFactory
 * rather than the default no-argument path; providers and factories are used only inside the view
 * model delegates.
 */
class HomeFragment(
    accountSwitcherViewModelProvider: Provider<AccountSwitcherViewModel>,
    viewModelFactory: HomeViewModel.HomeViewModelFactory,
    bannerViewModelFactory: BannerViewModel.Factory,
    searchAddressResultViewModelProvider: Provider<SearchAddressResultViewModel>,
    homeStateOrchestratorViewModelProvider: Provider<HomeStateOrchestratorViewModel>,
    navigationSharedViewModelProvider: Provider<EmptyNavigationResult>,
    private val geoLocator: GeoLocator,
    internal val logger: Logger,
    private val fragmentFactory: FragmentFactory,
    internal val reviewLauncher: ReviewLauncher,
    private val tracker: Tracker,
    private val infoBannerSourceFactory: app.di.home.BookingsAction.Factory,
) : BaseFragment<HomeViewModel>() {

    /**
     * Handed to the home view model through its factory, and observed in onViewCreated for
     * directions to navigate to.
     */
    private val navigationSharedViewModel: EmptyNavigationResult by viewModel {
        navigationSharedViewModelProvider.get()
    }

    /**
     * Built with this fragment as its argument; it is requested in onStart and updated from the
     * home view model's banner events in handleAction.
     */
    private val bannerViewModel: BannerViewModel by viewModel {
        bannerViewModelFactory.create(this@HomeFragment)
    }

    /**
     * Internal so that module helpers taking the fragment can reach it; also passed into the home
     * view model.
     */
    internal val searchAddressResultViewModel: SearchAddressResultViewModel by viewModel {
        searchAddressResultViewModelProvider.get()
    }

    /**
     * Needs MainScreenArguments under "args" in the fragment's arguments, else getScreenArguments
     * throws; a deep link that is not a DeepLink.Command is passed as null.
     */
    override val viewModel: HomeViewModel by viewModel {
        viewModelFactory.create(
            getScreenArguments().deeplink as? DeepLink.Command,
            navigationSharedViewModel,
            searchAddressResultViewModel,
            createSavedStateHandle(),
        )
    }

    /**
     * Public alias of viewModel, read by the Compose functions and lambdas that receive the
     * fragment.
     */
    val homeViewModel: HomeViewModel get() = viewModel

    val accountSwitcherViewModel: AccountSwitcherViewModel by viewModel {
        accountSwitcherViewModelProvider.get()
    }

    /**
     * Binds to the fragment_home view returned by onCreateView, so it is read only once a view
     * exists.
     */
    internal val binding by viewBinding(FragmentHomeBinding::bind)

    private val homeStateOrchestratorViewModel: HomeStateOrchestratorViewModel by viewModel {
        homeStateOrchestratorViewModelProvider.get()
    }

    /**
     * Each read evaluates the delegate and wraps the result with lazyOf, so callers get a Lazy
     * that is already initialized.
     */
    internal val homeStateOrchestratorDelegate: Lazy<HomeStateOrchestratorViewModel> get() = lazyOf(homeStateOrchestratorViewModel)

    // area: home: the info banner's second source, built through app.home.HomeStateLambda.
    private val infoBannerSource: app.di.home.BookingsAction by viewModel { app.home.HomeStateLambda(infoBannerSourceFactory, this@HomeFragment)(null) as app.di.home.BookingsAction }

    /**
     * Assigned in onViewCreated for each new view; reading it before then throws.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Non-null only while a loading dialog is showing, so repeated loading signals never stack
     * dialogs.
     */
    internal var loadingDialog: AlertDialog? = null

    /**
     * Cancelled when the banner's slide-in animation ends in bindBanner; null leaves nothing to
     * cancel.
     */
    var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, which restores child fragments and needs the factory
        // to build them with their constructor arguments.
        childFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)

        // Bound to the fragment's lifecycle, not the view's, so locations keep reaching the view
        // model while the view is gone; collection stops only when the fragment is destroyed.
        lifecycleScope.launch {
            geoLocator.locations.collect { location ->
                homeViewModel.onNewLocation(location)
            }
        }
        // A deep link's address goes to the map (through the shared search result view
        // model); observed by the fragment, not its view, so each address goes once.
        homeViewModel.deeplinkAddressResults.observe(this) { app.home.AddressSelectLambda(this)(it) }
        // Reading the property evaluates its delegate during onCreate, so the info banner source
        // exists before any view is created.
        infoBannerSource
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroy() {
        // Dismissed here as well, so a dialog still showing when the fragment goes away is not
        // left on the activity's window.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so each return to home counts as a new screen view.
        tracker.track(Tracker.TrackerScreen.HOME_MAP, requireActivity(), this)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible: the banner is requested and the view model
        // learns the view is displayed.
        bannerViewModel.initialize(BannerEvent.Requested)
        homeViewModel.handleAction(HomeEvent.ViewIsDisplayed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so each new view gets its own dialog.
        progressDialog = ProgressDialog(viewLifecycleOwner.lifecycle)

        ViewCompat.setOnApplyWindowInsetsListener(binding.header, HomeInsetsListener(this))
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            homeStateOrchestratorViewModel.onInsets(
                HomeStateOrchestratorViewModel.Insets(insets.getInsets(WindowInsetsCompat.Type.navigationBars()))
            )
            // Returned unconsumed so child views still receive the insets.
            insets
        }
        val overlayContainer = binding.overlayContainer
        // Hidden at first; uiStateLive sets its visibility from then on.
        overlayContainer.hide()

        // Only on a fresh creation: after a restore the child fragment manager already holds the
        // restored children, and adding them again would duplicate them.
        savedInstanceState ?: run {
            val deeplink = getScreenArguments().deeplink

            // With allowStateLoss false, commit throws if the state has already been saved.
            childFragmentManager.commit(allowStateLoss = false) {
                val args = Bundle()
                // A null deep link is stored as null under "DEEP_LINK" in the child's arguments.
                args.putParcelable("DEEP_LINK", deeplink)
                add(R.id.content, AccountFragment::class.java, args)
                // ordering: the order launcher sheet
                add(R.id.order_launcher_container, DalroRaFragment::class.java, null)
            }
        }

        // Each ComposeView is set up before its content is set; every content lambda receives this
        // fragment and reads its view models.
        binding.header.setup()
        binding.header.setContent { HomeComposeContent(this) }

        binding.loyaltyBanner.setup()
        binding.loyaltyBanner.setContent { app.home.HomeContentLambda(this)() }

        binding.creditCardWarningBannerCompose.setup()
        binding.creditCardWarningBannerCompose.setContent {
            HomeScreenContent(this)
        }

        // Observers in this block use viewLifecycleOwner, so they are removed with the view and
        // added again with the next one.
        with(accountSwitcherViewModel) {
            // true shows a single modal progress dialog; false dismisses it.
            loadingLive.observe(viewLifecycleOwner, this@HomeFragment::handleLoadingDialog)

            errorLive.observeEvent(viewLifecycleOwner, this@HomeFragment::showError)

            pickerLive.observeEvent(viewLifecycleOwner) { picker ->
                picker.show(childFragmentManager, null)
            }

            mapClickLive.observeEvent(viewLifecycleOwner) {
                homeViewModel.onMapClicked()
            }

            dialogLive.observeEvent(viewLifecycleOwner) { dialog ->
                dialog.show(childFragmentManager, null)
            }

            // area: home. The minimal data did not synchronize after a switch: the retry dialog.
            val syncErrorDialog = app.home.DialogAction(this@HomeFragment, 0)
            // The dialog action is built once per view and called with the params of each sync
            // error.
            syncErrorLive.observeEvent(viewLifecycleOwner) { params -> syncErrorDialog(params) }
        }

        // The account menu in the content container: hidden until the menu button opens
        // it; back closes it before it leaves home.
        val closeMenu = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = homeViewModel.onMenuClosed()
        }
        // Registered with viewLifecycleOwner, so the callback is removed with the view and a new
        // one is added for the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, closeMenu)
        homeViewModel.menuVisibleLive.observe(viewLifecycleOwner) { visible ->
            binding.content.isVisible = visible
            // Content visibility and the callback's enabled flag change together, so back is
            // intercepted only while the menu shows.
            closeMenu.isEnabled = visible
        }

        with(homeViewModel) {
            // The Boolean decides whether the overlay container is shown.
            uiStateLive.observe(viewLifecycleOwner) { isOverlayVisible ->
                binding.overlayContainer.isVisible = isOverlayVisible
            }
            bannerEventsLive.observeEvent(viewLifecycleOwner) { event ->
                handleAction(event)
            }
            // A plain observer: a new view receives the current value again, and a null value
            // shows nothing.
            dialogEventsLive.observe(viewLifecycleOwner) { event ->
                event?.show(childFragmentManager, null)
            }
        }

        with(homeStateOrchestratorViewModel) {
            // Each state command is forwarded to the home view model through updateHomeState.
            stateLive.observe(viewLifecycleOwner, this@HomeFragment::updateHomeState)
        }

        // What the map asks home to do (area: home map); the meeting points and the recap's
        // order are the order sheets' to carry out.
        homeStateOrchestratorViewModel.commands.observeEvent(viewLifecycleOwner) { command ->
            when (command) {
                is HomeStateOrchestratorViewModel.Command.Navigate -> findNavController().navigate(command.directions)
                is HomeStateOrchestratorViewModel.Command.ShowError -> showError(command.error.message)
                is HomeStateOrchestratorViewModel.Command.ShowMessage -> showError(command.message)
                is HomeStateOrchestratorViewModel.Command.ShowDialog -> AlertDialog.Builder(requireContext())
                    .setMessage(command.message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
                is HomeStateOrchestratorViewModel.Command.ShowMeetingPoints,
                is HomeStateOrchestratorViewModel.Command.CancelDalriTro -> Unit
            }
        }

        with(bannerViewModel) {
            // A null banner slides the shown one out; a new one slides the shown one out first
            // (area: home).
            val bannerUpdate = app.home.BannerUpdateLambda(this@HomeFragment, this)
            // The update lambda is built once per view and called with each banner value, null
            // included.
            bannerLive.observe(viewLifecycleOwner) { banner -> bannerUpdate(banner) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected on the view's lifecycle scope, so collection stops with the view and
            // restarts with the next one; each request builds a new InAppReviewLauncher.
            homeViewModel.reviewRequests.collect {
                app.home.InAppReviewLauncher(this@HomeFragment).launch()
            }
        }
        // area: home. What a closed screen hands back to home (a rated ride, a destination) goes to
        // the view model's ResultCallback once; the address search's pick is the map's.
        val results = findNavController().getBackStackEntry(R.id.homeFragment).savedStateHandle
        val resultCallback = app.home.ResultCallback(homeViewModel)
        results.getLiveData<Any?>(base.NAVIGATION_RESULT_KEY).observe(viewLifecycleOwner) { result ->
            if (result != null && result !is fr.quarevan.app.ui.module.searchaddress.AddressSelectionResult) {
                // Removed before the callback, so the same result is not handled again when a
                // later view observes; AddressSelectionResult values stay in place.
                results.remove<Any?>(base.NAVIGATION_RESULT_KEY)
                resultCallback.onResult(result)
            }
        }
        // The destinations the home view model asks for (the loyalty pill's tap) open from here.
        navigationSharedViewModel.navigationResults.observeEvent(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }
        // bookings: the last finished ride that can be rated is offered once, in the ratable-booking
        // dialog, through app.home.RatableCheckSuspendLambda; only from home itself: a second
        // prompt while the dialog shows would stack another.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each back stack change updates the flag, which is true only while home is the
            // current destination.
            findNavController().currentBackStackEntryFlow.collect { homeViewModel.canNavigate = it.destination.id == R.id.homeFragment }
        }
    }

    private fun handleLoadingDialog(isLoading: Boolean) {
        // Keeps at most one dialog: a repeated true while one is shown does nothing, and false
        // with none shown does nothing; the dialog cannot be cancelled, so only false closes it.
        if (isLoading) {
            if (loadingDialog == null) {
                loadingDialog = AlertDialog.Builder(requireContext())
                    .setView(ProgressBar(requireContext()))
                    .setCancelable(false)
                    .show()
            }
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private fun showError(message: String) {
        // A long Toast, shared by account switcher errors and the orchestrator's error and message
        // commands.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    private fun updateHomeState(command: HomeStateOrchestratorViewModel.StateCommand) {
        // The home view model receives every state command the orchestrator emits.
        homeViewModel.onHomeStateChanged(command)
    }

    /** The view model's "ongoing" banner: shown in the home banner, which has no link to open. */
    private fun handleAction(event: Banner.BannerEvent) {
        // Show builds HomeParams that are not clickable and have no colour and no uri, so
        // bindBanner sets no click listener for them.
        when (event) {
            Banner.BannerEvent.Hide -> {
                // No ride is ongoing: the promo banner is asked for again, whenever the check ends.
                bannerViewModel.show(null)
                bannerViewModel.initialize(BannerEvent.Requested)
            }
            is Banner.BannerEvent.Show -> bannerViewModel.show(
                HomeParams(
                    text = event.content.title,
                    contentDescription = event.content.contentDescription,
                    color = null,
                    badge = event.content.badgeText,
                    clickable = false,
                    uri = null,
                ),
            )
        }
    }

    internal fun bindBanner(banner: HomeParams) = with(binding) {
        // A null colour is applied as 0.
        homeBannerText.applyColor(banner.color ?: 0)
        homeBannerText.text = banner.text
        homeBannerText.contentDescription = banner.contentDescription
        // The badge shows only when its text is non-null.
        homeBannerBadge.isVisible = banner.badge != null
        homeBannerBadge.text = banner.badge
        homeBanner.isVisible = true
        homeBanner.isClickable = banner.clickable
        if (banner.clickable) {
            homeBanner.setOnClickListener {
                // FLAG_ACTIVITY_NEW_TASK opens the handler for banner.uri in its own task.
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = banner.uri
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        }

        // Slides the banner into place once its layout is known
        homeBanner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removed first, so the slide runs once per bindBanner call instead of on every
                // later layout.
                v.removeOnLayoutChangeListener(this)
                // Animates translationX back to 0 from its current offset; job is cancelled when
                // the animation ends.
                homeBanner.animate().translationX(0f).setListener(AnimatorEndListener { job?.cancel() }).start()
            }
        })
    }

    /**
     * Throws if the fragment has no arguments or no MainScreenArguments under "args".
     */
    private fun getScreenArguments(): MainScreenArguments =
        requireNotNull(requireArguments().getScreenArgs())

    companion object {

        private fun Bundle.getScreenArgs(): MainScreenArguments? {
            // API 33 and above use the typed getParcelable; older versions fall back to the
            // deprecated untyped call.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("args", MainScreenArguments::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable("args")
            }
        }
    }
}
