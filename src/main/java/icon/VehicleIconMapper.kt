package icon

import androidx.annotation.DrawableRes
import fr.quarevan.app.R

/** The icon of a vehicle type on the tracking card: the tree holds one car icon for every type. */
class VehicleIconMapper {
    @DrawableRes
    fun map(type: String): Int = R.drawable.commons_ic_car
}
