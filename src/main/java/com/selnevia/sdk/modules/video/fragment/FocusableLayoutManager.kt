package com.selnevia.sdk.modules.video.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/*
A layout manager extension that moves the selection between items
using the up and down arrow keys/d-pad
 */
class FocusableLayoutManager protected constructor() :
    LinearLayoutManager(null) {
    override fun onInterceptFocusSearch(
            focused: View,
            direction: Int): View {
        val current = getPosition(focused)
        var newPosition = 0
        // Any direction other than up or down targets position 0, the first item.
        when (direction) {
            View.FOCUS_DOWN -> newPosition = current + 1
            View.FOCUS_UP -> newPosition = current - 1
        }
        var result = findViewByPosition(newPosition)
        // Past either end, or when the target is not laid out, focus stays on the current view.
        if (result == null) {
            result = focused
        }
        getPosition(result)
        return result
    }
}
