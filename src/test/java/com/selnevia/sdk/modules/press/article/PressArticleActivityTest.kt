package com.selnevia.sdk.modules.press.article

import android.app.Application
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.article.ArticleFragment
import com.selnevia.sdk.modules.press.pdf.activities.IMPdfActivityTest
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In the PDF reader, the sticker of a page's articles opens the article's text; its options make the text larger (xhdpi: the step is taken within 20..80 px). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class PressArticleActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theArticleOfAPageOpensFromTheReaderWithItsText() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.System.putInt(app.contentResolver, "screen_brightness", 128)
        val reader = IMPdfActivityTest.openInTheReader(compose)
        reader.onActivity { it.binding.viewPager.currentItem = 1 }
        StartHost.idleUntil { var count = 0; reader.onActivity { count = it.binding.streamingInfo.pageArticleCount }; count == 1 }
        reader.onActivity { it.binding.streamingInfo.articleStickerBinding.container.performClick() }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(102, intent.getIntExtra("itemId", -1))
        assertEquals(1, intent.getIntExtra("page", -1))

        val articles = ActivityScenario.launch<PressArticleActivity>(intent)
        var text: TextView? = null
        StartHost.idleUntil {
            articles.onActivity { activity ->
                val fragment = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<ArticleFragment>().firstOrNull()
                text = fragment?.view?.let { StartHost.find(it, "Texte de l'article") }
            }
            text != null
        }
        assertEquals("Texte de l'article du titre 102.", text!!.text.toString().trim())

        // The options: the bottom bar opens from the controls, and its "+" makes the text 2 px larger.
        val size = text!!.textSize
        articles.onActivity { activity ->
            activity.findViewById<View>(R.id.article_controls).performClick()
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.article_bottom_bar).visibility)
            assertEquals(128, activity.findViewById<SeekBar>(R.id.article_brightness_seek_bar).progress)
            activity.findViewById<View>(R.id.article_current_page).performClick()
        }
        StartHost.idleUntil { text!!.textSize == size + 2 }
    }
}
