package app.webview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.awaitCancellation

/** What the web view shows and what it reports back: the clients write it, the screen reads it. */
class WebViewState(initialContent: WebViewContent) {
    val content: MutableState<WebViewContent> = mutableStateOf(initialContent)
    val url: MutableState<String?> = mutableStateOf(null)
    val loadState: MutableState<WebViewLoadState> = mutableStateOf(WebViewLoadState.Idle)
    val title: MutableState<String?> = mutableStateOf(null)
    val icon: MutableState<Bitmap?> = mutableStateOf(null)
    val errors: SnapshotStateList<WebViewError> = mutableStateListOf()
}

/** The web view's navigation: whether it can go back or forward, kept by [AppWebViewClient]. */
class SettingsItem {
    val canGoBack: MutableState<Boolean> = mutableStateOf(false)
    val canGoForward: MutableState<Boolean> = mutableStateOf(false)

    /** Holds the view while the screen shows it. */
    suspend fun load(webView: WebView) {
        webView.tag = this
        awaitCancellation()
    }
}

@Composable
fun WebViewComposable(
    state: WebViewState,
    modifier: Modifier,
    captureBackPresses: Boolean,
    navigator: SettingsItem,
    onCreated: (WebView) -> Unit,
    onDispose: (WebView) -> Unit,
    client: AppWebViewClient,
    chromeClient: AppWebChromeClient,
    factory: (Context) -> WebView,
) {
    val webView = remember { mutableStateOf<WebView?>(null) }
    val disposeCallback = remember { mutableStateOf(onDispose) }
    disposeCallback.value = rememberUpdatedState(onDispose).value
    BackHandler(captureBackPresses && navigator.canGoBack.value, GoBackAction(webView))
    LaunchedEffect(webView.value, navigator) { WebViewLoadCoroutine(navigator, webView) }
    LaunchedEffect(webView.value, state) { CollectDataCoroutine(webView, state) }
    client.state = state
    client.navigator = navigator
    chromeClient.state = state
    AndroidView(
        factory = { context ->
            factory(context).also {
                onCreated(it)
                it.webViewClient = client
                it.webChromeClient = chromeClient
                webView.value = it
            }
        },
        modifier = modifier,
    )
    webView.value?.let { view -> DisposableEffect(view) { WebViewDisposable(view, disposeCallback) } }
}
