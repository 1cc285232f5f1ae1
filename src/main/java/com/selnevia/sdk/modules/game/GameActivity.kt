/*
 * Shows a full-screen game screen. On creation it looks up the content item for the "game_id"
 * intent extra in the shared app state and keeps it in game. It then searches that item's entries
 * for a game-brand media entry, and the activity finishes when either lookup comes up empty.
 */
package com.selnevia.sdk.modules.game

import utils.ItemFinder
import android.app.Activity
import android.os.Bundle
import android.view.View
import press.CategoryItem
import com.selnevia.sdk.R
import sdk.core.AppContainer
import app.media.IMMedia
import app.state.AppState

internal class GameActivity : Activity() {

    var game: CategoryItem? = null

    fun close(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_game)
        // Hides the status and navigation bars; the sticky immersive flag lets a swipe show them
        // only briefly.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // Yields -1 when the extra is absent.
        val gameId = intent.getIntExtra("game_id", -1)

        // store!! throws when the container has no store, and the cast throws when the store is
        // not an AppState.
        val contentelement = (AppContainer.appContext().store!! as AppState)
                .content?.contentItemAt(gameId)

        if (contentelement != null) {
            game = contentelement
        } else {
            finish()
        }

        // Null when game was never set, so the check below also calls finish.
        val mediaItem = game?.items?.let {
            ItemFinder.find(it, AppContainer.BrandType.GAME) as IMMedia?
        }

        if (mediaItem == null) {
            finish()
        }
    }
}
