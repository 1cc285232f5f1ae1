package viewutils

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a child of a bound layout by id (androidx ViewBindings, id first). */
object ViewBinder {
    fun findChildView(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
