package vansize

/** Builds the van size picker's arguments from the van sizes found for an order. */
class VanSizePickerArgsMapper {

    fun map(event: GetVanSizesForOrderInteractor.PaymentChoiceEvent.Completed): VanSizePickerArgs =
        VanSizePickerArgs(event.vehicle.id, event.vanSizes.map { it.id })
}
