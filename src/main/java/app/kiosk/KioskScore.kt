package app.kiosk

/** The megabytes the press kiosk's titles may take on the device. */
@JvmInline
value class KioskScore(val value: Float)
