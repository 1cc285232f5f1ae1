/*
 * Activity that only shows the fragment_video layout as its content.
 */
package com.selnevia.sdk.modules.video.fragment

import android.app.Activity
import android.os.Bundle
import com.selnevia.sdk.R

class VideoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_video)
    }
}
