/*
 * Shows an article as a vertical list with a fixed layout: a header card at position 0, the HTML
 * body at position 1, and rows of related articles from position 2 onward. The view type is picked
 * only by position, so callers must keep that order in items. setHeader fills the header and works
 * out its reading time from the body text. Partial updates come in as payloads: "color" recolours
 * a row after a theme change, and a function payload resizes the body text.
 */
package article.adapters

import fr.quarevan.app.R
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadingItemBinding
import app.binding.RecyclerContainerBinding
import app.binding.ThumbnailItemBinding
import app.article.ArticleFragment
import app.ui.fadeIn
import app.ui.fadeOut
import app.press.Article
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.ceil
import press2.ArticleListener
import press2.ThemeConfig

/**
 * columnCount and actionListener are handed to every nested ArticleListAdapter. displayMetrics
 * converts the cover's corner radius to pixels. headerListener receives taps on both the header
 * and the body.
 */
class ArticleAdapter(
    val columnCount: Int,
    val displayMetrics: DisplayMetrics,
    val actionListener: ArticleListener?,
    val headerListener: ArticleFragment?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Slot 0 holds an ArticleHeader or null, slot 1 the body as a String or null, and each later
     * slot a List<Article>.
     */
    val items = arrayListOf<Any?>()

    /**
     * Reserves slots 0 and 1 up front so positions 0 and 1 exist before any data arrives.
     */
    init {
        items.add(0, null) // header
        items.add(1, null) // content text
    }

    /**
     * The reading time is taken from whatever is in slot 1 at call time. If the body is still null
     * this gives 0, and it is not recomputed when the text arrives later.
     */
    fun setHeader(header: ArticleHeader?) {
        if ((items[1] == null || items[1] is String) && header != null) {
            header.readingTime = estimateReadingTime(items[1] as String?)
        }
        items[0] = header
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only positions 0 and 1 are special, and every index from 2 up is a related-articles row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ITEM
            1 -> LOADING
            else -> CONTENT_LIST
        }
    }

    /**
     * Each view type gets its own layout and holder class. onBindViewHolder relies on this pairing
     * when it casts the holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.thumbnail_item, parent, false)
                ArticleHeaderHolder(ThumbnailItemBinding.bind(view))
            }

            LOADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.loading_item, parent, false)
                ArticleContentHolder(LoadingItemBinding.bind(view))
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_container, parent, false)
                ArticleListHolder(RecyclerContainerBinding.bind(view))
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (getItemViewType(position)) {
            ITEM -> {
                val holder = (holder as ArticleHeaderHolder)
                val h = items[position]
                // The nullable check also matches an empty slot, so a null header clears the texts
                // and hides the cover.
                if (h is ArticleHeader?) {
                    holder.item = h
                    holder.updateTextColor()
                    val f = holder.binding
                    f.subtitle.text = h?.title ?: ""
                    val desc = h?.description ?: ""
                    f.pageNumber.text = desc
                    // Hides the description line when it is blank, so no empty row takes up space.
                    f.pageNumber.visibility =
                        if (f.pageNumber.text.isNullOrBlank()) View.GONE else View.VISIBLE
                    // With a null header this reads "-". A header that never went through
                    // setHeader shows its default of -1.
                    f.title.text = buildString {
                        append("Temps de lecture: ")
                        append(h?.readingTime ?: "-")
                        append(" min.")
                    }
                    val thumb = h?.coverUrl
                    f.articleCoverBg.apply {
                        // With a null or blank cover the background is hidden rather than showing
                        // a leftover image from a recycled view.
                        if (thumb == null || thumb.isBlank()) {
                            fadeOut()
                        } else {
                            try {
                                val path = buildString {
                                    if (ThemeConfig.useRawPath) {
                                        append(ThemeConfig.basePath)
                                    } else {
                                        append("file://")
                                        append(ThemeConfig.basePath)
                                    }
                                    append(h?.coverUrl ?: "")
                                }
                                // Turns 30dp into pixels. At a density of 2.0 this gives 60px for
                                // RoundedCorners.
                                val corner = TypedValue
                                    .applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        30f,
                                        displayMetrics
                                    )
                                val requestOptions = RequestOptions()
                                    .centerCrop()
                                    .transform(CenterCrop(), RoundedCorners(corner.toInt()))
                                Glide.with(f.thumbnail)
                                    .load(Uri.parse(path))
                                    .apply(requestOptions)
                                    .into(f.thumbnail)
                                fadeIn()
                            } catch (e: Exception) {
                                fadeOut()
                            }
                        }
                    }
                }
            }

            LOADING -> {
                val holder = (holder as ArticleContentHolder)
                val text = (items[position] as? String)
                // dynamic tint color
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Tints the spinner white on dark themes and black otherwise. API 29 and up
                    // use BlendModeColorFilter, and older versions fall back to the PorterDuff
                    // overload. Both use SRC_IN, so the spinner takes a flat colour.
                    holder.binding.articleContentLoader.indeterminateDrawable?.colorFilter =
                        if (ThemeConfig.isDark) BlendModeColorFilter(Color.WHITE, BlendMode.SRC_IN)
                        else BlendModeColorFilter(Color.BLACK, BlendMode.SRC_IN)
                } else {
                    holder.binding.articleContentLoader.indeterminateDrawable?.setColorFilter(
                        if (ThemeConfig.isDark) Color.WHITE else Color.BLACK,
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // Once text is present, the loader is swapped for the content.
                if (text != null && !text.isBlank()) holder.apply {
                    // COMPACT mode puts only one line break between blocks. The extra <br> after
                    // each paragraph and heading adds a visible gap. The "</p>" match is
                    // case-sensitive, while the heading matches ignore case.
                    val logic = text
                        .replace("</p>", "</p><br>")
                        .replace("</h1>", "</h1><br>", ignoreCase = true)
                        .replace("</h2>", "</h2><br>", ignoreCase = true)
                        .replace("</h3>", "</h3><br>", ignoreCase = true)
                        .replace("</h4>", "</h4><br>", ignoreCase = true)
                        .replace("</h5>", "</h5><br>", ignoreCase = true)
                        .replace("</h6>", "</h6><br>", ignoreCase = true)
                    updateTextColor()
                    binding.articleContent.fadeIn(true)
                    binding.articleContentLoader.fadeOut(true)
                    binding.articleContent.text =
                        Html.fromHtml(
                            logic, Html.FROM_HTML_MODE_COMPACT
                        )
                } else {
                    // Without text the spinner shows and any stale text from a recycled holder is
                    // cleared.
                    holder.binding.articleContent.fadeOut()
                    holder.binding.articleContentLoader.fadeIn()
                    holder.binding.articleContent.text = ""
                }
            }

            CONTENT_LIST -> {
                val holder = (holder as ArticleListHolder)
                // Slots from index 2 are expected to hold a List<Article>.
                val content = (items[position] as List<Article>)
                holder.binding.apply {
                    // A fresh horizontal layout manager and adapter are made on every bind, so a
                    // recycled row never keeps another position's list.
                    recyclerView.layoutManager =
                        LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                    recyclerView.adapter = ArticleListAdapter(content, columnCount, actionListener)
                }
            }
        }
    }

    /**
     * Partial-update path. Only the first payload is read.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            // With no payload, the base class routes to the full bind above.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (getItemViewType(position)) {
                ITEM -> {
                    val holder = holder as ArticleHeaderHolder
                    // "color" only recolours the texts and leaves content and images alone.
                    if (payloads[0] == "color") holder.updateTextColor()
                }

                LOADING -> {
                    val holder = holder as ArticleContentHolder
                    if (payloads[0] == "color") holder.updateTextColor()
                    else {
                        (payloads[0] as (Float, Float) -> Float).apply {
                            val textSize =
                                invoke(holder.binding.articleContent.textSize, 2f)
                            // The new size is applied only within 20 to 80 px. For a function that
                            // adds its arguments, 42 becomes 44 and is applied, while 79 would
                            // become 81 and be ignored.
                            if (textSize >= 20.0 && textSize <= 80.0) {
                                holder.binding.articleContent.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX, textSize
                                )
                            }
                        }
                    }
                }

                CONTENT_LIST -> {
                    val holder = (holder as ArticleListHolder)
                    // Rebinds the nested list so its items pick up the new colours.
                    if (payloads[0] == "color") holder.binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Taps on the card go to headerListener, and taps on the action icon go to actionListener,
     * through the two listener classes.
     */
    inner class ArticleHeaderHolder(
        val binding: ThumbnailItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set during the full bind. updateTextColor reads it to tell whether a cover is shown.
         */
        var item: Any? = null

        init {
            binding.root.setOnClickListener(HeaderClickListener(this@ArticleAdapter))
            val colorList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.colorAccent))
            binding.actionIcon.apply {
                imageTintList = colorList
                setOnClickListener(ActionClickListener(this@ArticleAdapter))
            }
        }

        /**
         * Text over a non-blank cover is always white so it stays readable on the image. Without a
         * cover it follows the theme: white on dark, black on light.
         */
        fun updateTextColor() {
            val f = binding
            val v = (item as? ArticleHeader)
            val item = item is ArticleHeader
            val color =
                if (item && v?.coverUrl != null && v.coverUrl.isNotBlank()) Color.WHITE else if (ThemeConfig.isDark) Color.WHITE else Color.BLACK
            f.subtitle.setTextColor(color)
            f.title.setTextColor(color)
        }
    }

    inner class ArticleListHolder(
        val binding: RecyclerContainerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Stops the horizontal inner list from joining nested scrolling with the outer list.
            binding.recyclerView.isNestedScrollingEnabled = false
        }
    }

    inner class ArticleContentHolder(
        val binding: LoadingItemBinding,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Picks the dark-theme primary text colour or the light-theme secondary one, depending on
         * ThemeConfig.isDark at call time.
         */
        fun updateTextColor() {
            binding.articleContent.apply {
                setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (ThemeConfig.isDark) R.color.primary_text_default_material_dark else R.color.secondary_text_default_material_light
                    )
                )
            }
        }

        /**
         * Tapping the body toggles the same options as tapping the header.
         */
        override fun onClick(v: View?) {
            headerListener?.toggleOptionSmall()
        }
    }

    /**
     * The view-type values match the positions they stand for, and every value from 2 up means a
     * list row.
     */
    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        private const val CONTENT_LIST = 2

        fun estimateReadingTime(text: String?): Int {
            val wpm = 250f
            // Words are counted by splitting on single spaces. Null gives 0, but an empty string
            // counts as one word.
            val wordCount = text?.split(" ")?.size ?: 0
            // At 250 words per minute, rounded up: 600 words gives 2.4, which becomes 3 minutes.
            return ceil(wordCount / wpm).toInt()
        }
    }
}
