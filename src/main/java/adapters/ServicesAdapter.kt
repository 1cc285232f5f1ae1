package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.info.LoyaltyServiceInfoUiModel
import fr.quarevan.app.R

/** The services of a loyalty level: icon, title and description of each. */
class ServicesAdapter(diffCallback: DiffUtil.ItemCallback<LoyaltyServiceInfoUiModel>) :
    ListAdapter<LoyaltyServiceInfoUiModel, ServicesAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.loyalty_service_icon)
        val title: TextView = view.findViewById(R.id.loyalty_service_title)
        val description: TextView = view.findViewById(R.id.loyalty_service_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_service_info, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val service = getItem(position)
        holder.icon.setImageResource(service.icon)
        holder.title.text = service.title
        holder.description.text = service.description
    }

    /** Two rows are the same service when their titles are. */
    object DiffCallback : DiffUtil.ItemCallback<LoyaltyServiceInfoUiModel>() {
        override fun areItemsTheSame(oldItem: LoyaltyServiceInfoUiModel, newItem: LoyaltyServiceInfoUiModel) = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: LoyaltyServiceInfoUiModel, newItem: LoyaltyServiceInfoUiModel) = oldItem == newItem
    }
}
