/*
 * Sealed root of the address row holders, keeping adapter type checks exhaustive.
 */
package addresslist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class AddressBaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
