package update

/** The settings item the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class SettingsItem
