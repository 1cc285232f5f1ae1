/*
 * Common RecyclerView holder type for the cells of the city search list.
 */
package ui.search.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
