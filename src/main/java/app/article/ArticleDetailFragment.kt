/*
 * Shows an empty-state screen whose text names a content item and its formatted date, above a
 * vertical list of all articles in the shared state store. Colours follow the dark or light theme
 * flag. The list adapter receives the host listener captured in onAttach. Tapping the icon
 * triggers the hosting activity's back action.
 */
package app.article

import fr.quarevan.app.R
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EmptyListBinding
import app.utils.findById
import article.adapters.ArticleListAdapter
import press2.ArticleListener
import press2.ThemeConfig
import java.text.SimpleDateFormat
import java.util.Locale
import sdk.core.AppContainer

class ArticleDetailFragment : Fragment() {
    var listener: ArticleListener? = null

    lateinit var binding: EmptyListBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ArticleListener) {
            // The host becomes the listener only if it implements ArticleListener; otherwise the
            // listener stays null and the adapter receives null.
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmptyListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.apply {
            // The green icon tint is applied in both themes; only the background and text colours
            // depend on the theme flag.
            binding.emptyIcon.imageTintList = ColorStateList.valueOf(binding.root.context.getColor(R.color.green))
            if (ThemeConfig.isDarkTheme) {
                binding.emptyState.setBackgroundColor(this.getColor(R.color.neutral_175))
                binding.emptyText.setTextColor(this.getColor(R.color.neutral_20))
            } else {
                binding.emptyState.setBackgroundColor(this.getColor(R.color.light_1))
                binding.emptyText.setTextColor(this.getColor(R.color.neutral_125))
            }
        }

        // The list falls back to an empty list when the article branch of the state or its article
        // list is absent. The -1 passed to the adapter is forwarded as given.
        binding.recyclerView.adapter = ArticleListAdapter(AppContainer.stateStore().state!!.article?.article?.articles ?: listOf(), -1, listener)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        arguments?.apply {
            // getInt returns 0 when the "itemId" key is missing, so the lookup then searches for
            // id 0, and no text is set if nothing matches.
            val itemId = this.getInt("itemId")
            val item = (AppContainer.stateStore().state!!.content?.contentItems?.firstOrNull { it.id == itemId })
            item?.apply {
                val txt = StringBuilder()
                txt.append(title)
                // The pattern yields the day number, the full month name in the device's default
                // locale, and the four-digit year.
                val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                val stringDate = sdf.format(date)
                // The text becomes "title - date": the first character of the formatted date is
                // upper-cased and joined to the rest unchanged.
                txt.append(" - ${stringDate.substring(0, 1).uppercase(Locale.getDefault()) + stringDate.substring(1)}")
                binding.emptyText.text = txt
            }
        }

        binding.emptyIcon.setOnClickListener(BackClickListener(this))
    }

}
