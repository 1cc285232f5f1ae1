package article.adapters

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.press.Article
import press2.ArticleListener
import press2.ThemeConfig

/**
 * The titles of a title's articles, each [columnWidth] pixels wide (-1: the list's width); a tap
 * opens the article.
 */
class ArticleListAdapter(
    val articles: List<Article>,
    val columnWidth: Int,
    val listener: ArticleListener?,
) : RecyclerView.Adapter<ArticleListAdapter.ArticleHolder>() {

    class ArticleHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(if (columnWidth == -1) ViewGroup.LayoutParams.MATCH_PARENT else columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.setPadding(32, 24, 32, 24)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        return ArticleHolder(text)
    }

    override fun onBindViewHolder(holder: ArticleHolder, position: Int) {
        val article = articles[position]
        holder.text.text = article.title
        holder.text.setTextColor(if (ThemeConfig.isDark) Color.WHITE else Color.BLACK)
        holder.text.setOnClickListener { listener?.openArticle(article.id) }
    }
}
