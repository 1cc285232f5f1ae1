/*
 * Shows one article in a vertical RecyclerView, with a brightness SeekBar and slide/fade option
 * panels around it. onCreate gets an ArticleDetailViewModel keyed by item and article id, and
 * onCreateView inflates the layout and builds the binding. onViewCreated creates the adapter,
 * loads content from the state store, by a dispatched store action or by a ViewModelTask on the
 * shared executor, then observes the view model's item and article LiveData. Content lands at
 * adapter position 1 and the header at position 0. The lateinit fields are filled in lifecycle
 * order (viewModel, binding, articleAdapter), and the listener classes read them afterwards.
 */
package app.article

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ContentItems
import app.auth2.ThreadPoolManager
import app.binding.PdfControlsBinding
import app.press.ArticleContent
import app.state.AppState
import androidx.core.content.ContextCompat
import app.ui.fadeIn
import app.ui.fadeOut
import app.ui.hideLayout
import androidx.lifecycle.ViewModelProvider
import article.adapters.ArticleAdapter
import article.adapters.ArticleHeader
import press2.ArticleListener
import press2.ThemeConfig
import sdk.core.AppContainer

class ArticleFragment : Fragment(), Observer<ArticleContent?>, SeekBar.OnSeekBarChangeListener {

    /**
     * Stays null unless the parent fragment implements ArticleListener; callers use safe calls, so
     * with no such parent the close and theme callbacks simply do nothing.
     */
    var listener: ArticleListener? = null
    /**
     * binding is set in onCreateView, viewModel in onCreate and articleAdapter in onViewCreated;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PdfControlsBinding
    lateinit var articleAdapter: ArticleAdapter
    lateinit var viewModel: ArticleDetailViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is ArticleListener) {
            listener = parent
        }
    }

    /**
     * Receives the article text from itemLiveData: the text replaces adapter position 1, and the
     * header at position 0 gets a reading-time estimate from that same text.
     */
    override fun onChanged(value: ArticleContent?) {
        if (value != null) {
            val content = value.text

            // Update the items list
            val items = articleAdapter.items
            // Requires the adapter list to already hold at least two entries; otherwise the
            // indexed set throws IndexOutOfBoundsException.
            items[1] = content
            articleAdapter.notifyItemChanged(1)

            // Update header with reading time estimate
            val headerValue = items.get(0)
            // A null header is still passed to setHeader below; only a non-null header gets its
            // reading time updated in place before being handed back.
            val header = headerValue as ArticleHeader?
            if (header != null) {
                val readingTime = ArticleAdapter.estimateReadingTime(content)
                header.readingTime = readingTime
            }
            articleAdapter.setHeader(header)
        }
        // Runs on every delivery, including null, and removes the view model's article and item
        // observers from the state store on the UI thread.
        getActivity()?.runOnUiThread(ArticleRefreshTask(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The -1 fallback applies only when there is no arguments bundle at all; a bundle without
        // the key yields 0 from getInt.
        val itemId = arguments?.getInt("itemId") ?: -1
        val articleId = arguments?.getInt("articleId") ?: -1

        // Create the ViewModel factory with itemId and articleId parameters
        val factory = ArticleDetailViewModel.Factory(itemId, articleId)
        // For itemId 5 and articleId 12 the key is "5-12", so each item/article pair gets its own
        // ViewModel entry in this fragment's store.
        val cacheKey = "${itemId}-${articleId}"

        // Get the ViewModel using the store and factory
        val viewModelStore = viewModelStore
        val defaultExtras = defaultViewModelCreationExtras
        val viewModelProvider = ViewModelProvider(viewModelStore, factory, defaultExtras)

        // A keyed get returns the existing instance for that key if the store already has one, so
        // a recreated fragment reuses the view model instead of building a new one.
        viewModel = viewModelProvider[cacheKey, ArticleDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout
        val view = getLayoutInflater().inflate(2131558579, null, false)

        // Find all views by their IDs
        val recyclerView: RecyclerView? = view.findViewById(2131361977)
        // Each required view is looked up by id; a missing one throws NullPointerException naming
        // the resource, so layout mismatches fail at inflation time.
        if (recyclerView == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131361977))
        }

        // Some views are only checked for presence and are not passed into the binding.
        if (view.findViewById<ImageView>(2131361981) == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131361981))
        }

        val controls: LinearLayout? = view.findViewById(2131361982)
        if (controls == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131361982))
        }

        val currentPage: TextView? = view.findViewById(2131361983)
        if (currentPage == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131361983))
        }

        if (view.findViewById<LinearLayout>(2131361984) == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131361984))
        }

        val totalPages: TextView? = view.findViewById(2131361985)
        if (totalPages == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131361985))
        }

        if (view.findViewById<ImageView>(2131361993) == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131361993))
        }

        val toolbar: LinearLayout? = view.findViewById(2131361994)
        if (toolbar == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131361994))
        }

        val nextButton: ImageView? = view.findViewById(2131361996)
        if (nextButton == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131361996))
        }

        val seekBar: SeekBar? = view.findViewById(2131362004)
        if (seekBar == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131362004))
        }

        if (view.findViewById<LinearLayout>(2131362005) == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131362005))
        }

        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout

        val bottomBar: ConstraintLayout? = view.findViewById(2131362008)
        if (bottomBar == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131362008))
        }

        val overlay: ConstraintLayout? = view.findViewById(2131362009)
        if (overlay == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131362009))
        }

        if (view.findViewById<Guideline>(2131362010) == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131362010))
        }

        if (view.findViewById<Guideline>(2131362011) == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131362011))
        }

        val closeButton: ImageView? = view.findViewById(2131362018)
        if (closeButton == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131362018))
        }

        if (view.findViewById<View>(2131362840) == null) {
            throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(2131362840))
        }

        // root is passed in both the first and the ninth argument position.
        binding = PdfControlsBinding(
            root,
            recyclerView,
            controls,
            currentPage,
            totalPages,
            toolbar,
            nextButton,
            seekBar,
            root,
            bottomBar,
            overlay,
            closeButton
        )

        return binding.root
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val activity = getActivity()
            val view = activity?.window
            val attrs = view?.attributes
            // Maps the 0..255 SeekBar range onto the window's 0..1 brightness; progress 128 gives
            // about 0.502.
            val normalizedBrightness = progress.toFloat() / 255
            attrs?.screenBrightness = normalizedBrightness
            // The attributes are reassigned to the window so the new brightness takes effect; it
            // changes only this window, not the system setting.
            view?.attributes = attrs
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // No action needed
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // No action needed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Call super implementation
        super.onViewCreated(view, savedInstanceState)

        // Calculate item width for RecyclerView
        val displayMetrics = getResources().getDisplayMetrics()
        val screenWidth = displayMetrics.widthPixels
        val resources = requireContext().getResources()
        // The multiplier comes from a boolean resource; on a 1080-pixel-wide screen it gives 918
        // px (0.85) or 594 px (0.55).
        val widthMultiplier = if (resources.getBoolean(2131034118)) 0.85f else 0.55f
        val columnWidth = (screenWidth * widthMultiplier).toInt()

        // Create ArticleAdapter instance
        articleAdapter = ArticleAdapter(
            columnWidth,
            displayMetrics,
            listener,
            this
        )

        // Set RecyclerView adapter
        val recyclerView = binding.recyclerView
        recyclerView.setAdapter(articleAdapter)

        // Create LinearLayoutManager and set on RecyclerView
        val layoutManager = LinearLayoutManager(getContext(), 1, false)
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        val recyclerView2 = binding.recyclerView
        recyclerView2.setLayoutManager(layoutManager)

        // Check if ThemeConfig.getUseStoreState() is true
        val useStoreState = ThemeConfig.getUseStoreState()
        // Becomes true only when the store path dispatched an action for missing content; in every
        // other case the fetch task below still runs.
        var skipFetch = false

        // With store state on, content already in AppState is used at once; note that finding it
        // does not set skipFetch, so the executor fetch also runs.
        if (useStoreState) {
            // Get AppState and ArticleContent from store
            val storeState = AppContainer.stateStore()
            val state = storeState.getState() as AppState
            val container = state.article

            // Get the articleId and look for its content in the container
            val articleId = viewModel.articleId
            val articleContent = container?.articleContent
            var foundItem: ArticleContent? = null

            if (articleContent != null) {
                for (item in articleContent) {
                    if (item.id == articleId) {
                        foundItem = item
                        break
                    }
                }
            }

            if (foundItem != null) {
                // Article content found in store - set LiveData to it
                val itemLiveData = viewModel.itemLiveData
                // setValue must run on the main thread; the observers registered below still get
                // this value, because LiveData delivers its latest value when an observer starts.
                itemLiveData.setValue(foundItem)
            }

            if (foundItem == null) {
                // Article content not found in store
                // Get itemId from viewModel
                val itemId = viewModel.itemId

                // Dispatch IntPairItem action for the missing content
                val intPairItem = ContentItems.IntPairItem(itemId, articleId)
                // The dispatched action asks the store for this item/article pair, and the
                // executor fetch is skipped for this case.
                storeState.dispatch(intPairItem)

                // The dispatched action replaces the fetch task
                skipFetch = true
            }
        }

        // Run the fetch task unless a store action was dispatched
        if (!skipFetch) {
            // Get the shared executor
            val instanceAccessor = ThreadPoolManager.instanceAccessor
            val executor = instanceAccessor.getInstance()

            // Create ViewModelTask with mode=1 and execute
            val task = ViewModelTask(viewModel, 1)
            // Mode 1 is passed to ViewModelTask as given; the task runs on the executor from
            // ThreadPoolManager.
            executor.execute(task)
        }

        // Observe ArticleDetailViewModel's getItemLiveData() with LifecycleOwner
        val lifecycleOwner = getViewLifecycleOwner()
        val itemLiveData = viewModel.itemLiveData
        // Bound to the view lifecycle, so updates stop when the view is destroyed and restart with
        // a fresh view.
        itemLiveData.observe(lifecycleOwner, this)

        // Observe articleLiveData for header updates
        val lifecycleOwner2 = getViewLifecycleOwner()
        val articleLiveData = viewModel.articleLiveData
        articleLiveData.observe(lifecycleOwner2, ArticleHeaderObserver(this))

        // Get AppState from StateStore
        val storeState = AppContainer.stateStore()
        val state = storeState.getState() as AppState

        // Get article container from AppState
        val articleContainer = state.article

        // Get articles, defaulting to empty list if null
        val articlesWrapper = articleContainer?.article
        // A missing article container or list gives an empty list, which leaves currentIndex at
        // -1.
        val allArticles = articlesWrapper?.articles ?: emptyList()

        // Get current article ID and find its index
        val currentArticleId = viewModel.articleId
        var currentIndex = -1
        // Keeps the first match only; duplicate ids after it are ignored.
        for ((index, item) in allArticles.withIndex()) {
            if (item.id == currentArticleId) {
                currentIndex = index
                break
            }
        }

        // Filter to articles after the current one
        val filteredArticles = if (currentIndex == -1) {
            emptyList()
        } else {
            // Keeps only articles after the current one: with 5 articles and the current one at
            // index 1, indices 2, 3 and 4 remain.
            allArticles.drop(currentIndex + 1)
        }

        // Add filtered articles to adapter and notify
        articleAdapter.items.add(filteredArticles)
        // The filtered list is appended as one element, so the whole list sits at a single adapter
        // position.
        articleAdapter.notifyDataSetChanged()

        // Configure SeekBar color filter
        val progressDrawable = binding.seekBar.getProgressDrawable()

        // BlendModeColorFilter needs API 29; below that the PorterDuff filter is used. Both use
        // DST mode, which keeps the drawable's own pixels and ignores the white color.
        val colorFilter: ColorFilter? = if (Build.VERSION.SDK_INT >= 29) {
            BlendModeColorFilter(-1, BlendMode.DST)
        } else {
            PorterDuffColorFilter(-1, PorterDuff.Mode.DST)
        }

        progressDrawable.setColorFilter(colorFilter)

        // Configure SeekBar thumb color
        val thumb = binding.seekBar.getThumb()
        // SRC_IN with -1 (opaque white) paints the thumb white while keeping its own shape and
        // alpha.
        thumb.setColorFilter(-1, PorterDuff.Mode.SRC_IN)

        // Set SeekBar max to 255
        binding.seekBar.setMax(255)

        // Set SeekBar change listener to this
        binding.seekBar.setOnSeekBarChangeListener(this)

        // Read screen brightness and set as SeekBar progress
        val context = getContext()
        if (context != null) {
            val contentResolver = context.getContentResolver()
            // getInt without a default throws Settings.SettingNotFoundException when the setting
            // is absent.
            val brightness = Settings.System.getInt(contentResolver, "screen_brightness")
            // setProgress reports fromUser as false, so onProgressChanged leaves the window
            // brightness unchanged at startup.
            binding.seekBar.setProgress(brightness)
        }

        // Set up button click listeners
        binding.totalPages.setOnClickListener(MinusClickListener(this))
        // Both listeners send a payload to adapter position 1: totalPages sends
        // MinusOperator.minus and currentPage sends FloatPlusFunction.
        binding.currentPage.setOnClickListener(PlusClickListener(this))

        // Set background color based on night mode
        if (context != null) {
            // ColorToggleListener later resets this same view to the second color resource.
            val themeColor = if (ThemeConfig.isNightMode()) {
                2131099679
            } else {
                2131099680
            }
            val bg = ContextCompat.getColor(context, themeColor)
            binding.pageNavigator.setBackgroundColor(bg)
        }

        // Set the initial state of the option panels
        binding.overlay.fadeIn()
        // The overlay starts visible and the bottom bar starts hidden.
        binding.bottomBar.hideLayout(3)

        // Set up close button click listener
        binding.closeButton.setOnClickListener { activity?.onBackPressed() }

        // Add scroll listener to RecyclerView
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Every scroll state change, including going idle, closes the large panel.
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                hideOptionBig()
                // Fades the overlay out only if it is visible and has no animation attached, so a
                // fade that is still running is not started again.
                if (binding.overlay.visibility == View.VISIBLE && binding.overlay.animation == null) {
                    binding.overlay.fadeOut(true)
                }
            }
        })

        // Set up control click listeners
        binding.controls.setOnClickListener { binding.overlay.fadeOut(true); binding.bottomBar.fadeIn(true) }
        // toolbar turns night mode off, nextButton asks the listener to close, and pageNavigator
        // toggles the overlay.
        binding.toolbar.setOnClickListener(ColorToggleListener(this))
        binding.nextButton.setOnClickListener(ArticleCloseListener(this))
        binding.pageNavigator.setOnClickListener(OptionToggleListener(this))
    }

    /**
     * Does nothing unless the bottom bar is visible; otherwise it slides the bar right by its own
     * width over 500 ms while the overlay fades back in.
     */
    fun hideOptionBig() {
        if (binding.bottomBar.visibility == View.VISIBLE) {
            val bottomBarWidth = binding.bottomBar.width.toFloat()
            // For a bar 400 px wide, the slide runs from x offset 0 to 400.
            val animation = TranslateAnimation(0.0f, bottomBarWidth, 0.0f, 0.0f)
            animation.setDuration(500L)

            // Fade in overlay
            binding.overlay.fadeIn(true)

            // Start animation on bottomBar
            binding.bottomBar.startAnimation(animation)

            // Hide bottomBar layout
            binding.bottomBar.hideLayout(2)
        }
    }

    /**
     * Unlike OptionToggleListener, this first closes the large panel and only then decides the
     * overlay fade from the overlay's visibility at that moment.
     */
    fun toggleOptionSmall() {
        // First hide the large option panel
        hideOptionBig()

        // Toggle small overlay
        val overlay = binding.overlay
        val isVisible = overlay.visibility == View.VISIBLE

        if (isVisible) {
            overlay.fadeOut(true, 300L)
        } else {
            overlay.fadeIn(true, 300L)
        }
    }
}
