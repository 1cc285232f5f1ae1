/*
 * Hosts a view pager with one ArticleFragment page per article emitted by the pager view model,
 * opening on the article whose id was passed in the arguments. Navigation callbacks are forwarded
 * to the host activity's listener when it implements ArticleListener. The view model is built in
 * onCreate from the "itemId" and "articleId" arguments. Its LiveData is observed against the view
 * lifecycle, after the binding exists.
 */
package app.article

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.PagerBinding
import app.press.Article
import press2.ArticleListener

class ArticlePagerFragment : Fragment(), ArticleListener, Observer<List<Article>> {
    var listener: ArticleListener? = null

    override fun onPreviousPage() {
        listener?.onPreviousPage()
    }

    override fun onNextPage() {
        listener?.onNextPage()
    }

    /**
     * The call does nothing unless the current adapter is this fragment's PagerAdapter.
     * notifyDataSetChanged makes the pager query the page count again.
     */
    override fun refreshAdapter() {
        val adapter = binding.viewPager.adapter
        if (adapter is PagerAdapter) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPageSelected(position: Int) {
        listener?.onPageSelected(position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ArticleListener) {
            listener = context
        }
    }

    lateinit var viewModel: ArticlePagerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or missing keys both default to -1.
        val itemId = arguments?.getInt("itemId", -1) ?: -1
        val articleId = arguments?.getInt("articleId", -1) ?: -1
        viewModel = ViewModelProvider(this, ArticlePagerViewModel.Factory(itemId, articleId)).get(ArticlePagerViewModel::class.java)
    }

    lateinit var binding: PagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PagerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    inner class PagerAdapter(fm: FragmentManager, val articles: List<Article>) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return articles.size
        }

        /**
         * A new ArticleFragment is built for each position. Every page gets the shared itemId and
         * its own article's id.
         */
        override fun getItem(position: Int): Fragment {
            val article = articles[position]
            val fragment: Fragment = ArticleFragment()
            val bundle = Bundle()
            bundle.putInt("itemId", viewModel.itemId)
            bundle.putInt("articleId", article.id)
            fragment.arguments = bundle
            return fragment
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        viewModel.articles.observe(viewLifecycleOwner, this)
    }

    override fun onChanged(articles: List<Article>) {
        // Each emission replaces the adapter with a new one over the emitted list.
        binding.viewPager.adapter = PagerAdapter(childFragmentManager, articles)

        // The position is searched in the LiveData's current value rather than in the parameter.
        // It is -1 when there is no value or no match. Example: ids [4, 7, 9] with articleId 7
        // give page 1.
        val foundPos = viewModel.articles.value?.indexOfFirst { article -> article.id == viewModel.articleId } ?: -1
        // Jump to the requested article's page without animation
        binding.viewPager.apply {
            setCurrentItem(foundPos, false)
        }
    }
}
