/*
 * Holder for the placeholder footer row, which binds no data.
 */
package addresslist

import android.view.View

class FooterViewHolder(view: View) : AddressBaseViewHolder(view) {

    companion object {
        const val VIEW_TYPE_FOOTER = 7
    }

}
