package pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import image.NetworkImage
import tutorial.TutorialUiModel

/**
 * The tutorial's pages, with the current page's progress, an indicator per page and a next (or
 * close, on the last page) button. The pager goes to the model's target page; a target past the
 * last page completes the tutorial. The settled page and the user's drags are reported back.
 */
@Composable
fun TutorialPager(
    tutorialUiModel: TutorialUiModel,
    onUserInteractionStarted: () -> Unit,
    onIndicatorSelected: (Int) -> Unit,
    onCurrentPageUpdate: (Int) -> Unit,
    onUserScroll: (Int) -> Unit,
    onUserInteractionEnded: () -> Unit,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val pages = tutorialUiModel.pages
    val pagerState = rememberPagerState { pages.size }
    LaunchedEffect(tutorialUiModel.targetedPageIndex, pages.size) {
        val target = tutorialUiModel.targetedPageIndex ?: return@LaunchedEffect
        if (pages.isNotEmpty() && target >= pages.size) {
            onComplete()
        } else if (target in pages.indices) {
            pagerState.animateScrollToPage(target)
        }
    }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { onCurrentPageUpdate(it) }
    }
    LaunchedEffect(pagerState) {
        pagerState.interactionSource.interactions.collect {
            when (it) {
                is DragInteraction.Start -> onUserInteractionStarted()
                is DragInteraction.Stop, is DragInteraction.Cancel -> {
                    onUserScroll(pagerState.targetPage)
                    onUserInteractionEnded()
                }
            }
        }
    }
    Column(modifier.fillMaxSize().background(Color.White)) {
        LinearProgressIndicator(progress = { tutorialUiModel.progress }, modifier = Modifier.fillMaxWidth())
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { index ->
            val picture = pages[index]
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                NetworkImage(picture.downloadURL, picture.name, Modifier.fillMaxSize())
                Text(picture.name, Modifier.align(Alignment.BottomCenter).padding(16.dp))
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                pages.indices.forEach { index ->
                    val selected = index == tutorialUiModel.currentDisplayingPageIndex
                    Box(
                        Modifier.size(10.dp).background(if (selected) Color.Black else Color.LightGray, CircleShape)
                            .clickable { onIndicatorSelected(index) },
                    )
                }
            }
            val next = tutorialUiModel.nextPageIndex
            TextButton(onClick = { if (next == null) onComplete() else onIndicatorSelected(next) }) {
                Text(stringResource(if (next == null) R.string.tutorial_close else R.string.tutorial_next))
            }
        }
    }
}
