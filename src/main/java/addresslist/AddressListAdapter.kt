/*
 * Feeds address rows to a RecyclerView. It maps each list item subtype to a view type, inflates
 * either a footer row or a shared cell layout, and binds cell colours, icons and texts. Updates go
 * through AddressDiffCallback. Clicks reach the fragment's handler through each CellViewHolder.
 * The exposed itemTouchHelper only acts once attached to a RecyclerView; it passes finished swipes
 * to onCellSwiped.
 */
package addresslist

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.context.resolveThemeColor
import databinding.ItemAddressCellBinding
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment
import fr.quarevan.app.ui.module.user.addresses.list.AddressListItem as UserAddressUiModel

class AddressListAdapter(
    val onCellClicked: FavoriteAddressesFragment.CellClickHandler,
    val onCellSwiped: FavoriteAddressesFragment.CellSwipeHandler) :
    ListAdapter<UserAddressUiModel, RecyclerView.ViewHolder>(AddressDiffCallback()) {

    /**
     * Swiping is allowed only for cells whose isSelected is true, and never for the placeholder
     * footer. The item is looked up by the holder's adapterPosition when the gesture is evaluated.
     */
    val itemTouchHelper = ItemTouchHelper(AddressSwipeCallback({
        val isSelected1 = when (val address = getItem(it.adapterPosition)) {
            is UserAddressUiModel.Cell -> address.isSelected

            is UserAddressUiModel.PlaceholderItem -> false
        }
        isSelected1

    }, ::onItemSwiped))


    /**
     * Hands the holder and ItemTouchHelper direction to the fragment. The adapter does not remove
     * the row itself, so the list changes only when a new list is submitted.
     */
    private fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onCellSwiped.invoke(viewHolder, direction)
    }

    override fun getItemViewType(position: Int): Int {
        val address = getItem(position)

        // Cell subtypes get types 0 to 6 and the placeholder gets VIEW_TYPE_FOOTER (7).
        // onCreateViewHolder only tells 7 apart from the rest, so types 0 to 6 share one cell
        // layout.
        return when (address) {
            is UserAddressUiModel.Cell.AccountItem -> 0
            is UserAddressUiModel.Cell.HomeItem -> 1
            is UserAddressUiModel.Cell.AddHomeItem -> 2
            is UserAddressUiModel.Cell.WorkItem -> 3
            is UserAddressUiModel.Cell.AddWorkItem -> 4
            is UserAddressUiModel.Cell.FavoriteItem -> 5
            is UserAddressUiModel.Cell.AddFavoriteItem -> 6
            is UserAddressUiModel.PlaceholderItem -> FooterViewHolder.VIEW_TYPE_FOOTER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This holds because onCreateViewHolder only returns CellViewHolder or FooterViewHolder.
        val addressBaseViewHolder = holder as AddressBaseViewHolder
        val addressRow = getItem(position)

        when (addressBaseViewHolder) {
            is CellViewHolder -> {

                // A CellViewHolder is created only for types 0 to 6, which getItemViewType gives
                // to Cell subtypes, so the row here is a Cell.
                val addressRow = addressRow as UserAddressUiModel.Cell

                // The cell key becomes the view's transition name; the diff callback uses the same
                // key for identity.
                addressBaseViewHolder.itemView.transitionName = addressRow.key
                // The listener captures this bind's row, so it is replaced on every bind and a
                // recycled holder never reports the previous row.
                addressBaseViewHolder.itemView.setOnClickListener {
                    addressBaseViewHolder.cellClickListener.invoke(addressRow, addressBaseViewHolder.itemView)

                }


                val colorStateListResource = addressRow.layoutRes
                val applicationContext = addressBaseViewHolder.itemView.context

                // Resolves layoutRes through the cell context with resolveThemeColor and wraps the
                // single colour with ColorStateList.valueOf. Every view state of both icons and
                // both texts therefore shows that one colour.
                val colorStateList = ColorStateList.valueOf(applicationContext.resolveThemeColor(colorStateListResource, 0))

                val states =  addressBaseViewHolder.binding

                states.userAddressIcon.imageTintList = colorStateList
                states.userAddressActiveIcon.imageTintList =  colorStateList
                states.userAddressTitle.setTextColor(colorStateList)
                states.userAddressSubtitle.setTextColor(colorStateList)

                val icon = addressRow.iconRes
                val activeIcon = addressRow.activeIconRes
                // Both images are set on every bind because a recycled holder keeps the previous
                // row's drawables.
                states.userAddressIcon.setImageResource(icon)
                states.userAddressActiveIcon.setImageResource(activeIcon)

                addressRow.title.also {
                    // A null or blank title hides the view with GONE so it takes no space. For
                    // example "  " hides it, while "Home" shows it.
                    val isVisible: Boolean = it.isNullOrBlank().not()

                    states.userAddressTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
                    states.userAddressTitle.text = it
                }

                addressRow.subtitle.also {
                    // Same rule as the title: a null or blank subtitle collapses its view.
                    val isVisible: Boolean = it.isNullOrBlank().not()

                    states.userAddressSubtitle.visibility = if (isVisible) View.VISIBLE else View.GONE
                    states.userAddressSubtitle.text = it
                }

            }
            is FooterViewHolder -> Unit // Nothing
        }.let { /* exhaustive */ }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Type 7 builds the footer and checks its required TextView. Every other type builds the
        // cell binding from four required children. A missing child throws NullPointerException
        // naming the absent resource ID.
        when (viewType) {
            FooterViewHolder.VIEW_TYPE_FOOTER -> {
                // attachToRoot is false so RecyclerView adds the row itself, while layout params
                // still come from parent.
                val inflate = LayoutInflater.from(parent.context).inflate(2131558620, parent, false)
                if (ViewBindings.findChildViewById<TextView>(inflate, 2131362511) == null) {
                    throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(2131362511)}")
                }
                // The footer layout's root must be a LinearLayoutCompat or this cast throws
                // ClassCastException.
                val linearLayoutCompat = inflate as LinearLayoutCompat
                return FooterViewHolder(linearLayoutCompat)
            }
            else -> {
                val inflate = LayoutInflater.from(parent.context).inflate(2131558619, parent, false)
                // The cell layout's root must be a ConstraintLayout; it becomes the binding's
                // root.
                val constraintLayout = inflate as ConstraintLayout
                val view = ViewBindings.findChildViewById<ImageView>(inflate, R.id.ivResearch)

                if (view == null) {
                   throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.ivResearch)}")
                } else {
                    val imageView: ImageView? = ViewBindings.findChildViewById<ImageView>(inflate, R.id.ivResearch_selected)

                    if (imageView == null) {
                        throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.ivResearch_selected)}")
                    } else {
                        val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvTrip)
                        if (textView == null) {
                            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tvTrip)}")
                        } else {
                            val textView2 = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvDate)
                            if (textView2 == null) {
                               throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tvDate)}")
                            } else {

                                // The root and the four children found above are passed in the
                                // order they were looked up.
                                val itemAddressCellBinding = ItemAddressCellBinding(constraintLayout, view, imageView, textView, textView2)
                                // Every cell holder shares the adapter's click handler, which
                                // onBindViewHolder invokes with the row and its itemView.
                                return CellViewHolder(itemAddressCellBinding, onCellClicked)
                            }
                        }

                    }
                }
            }
        }
    }

}
