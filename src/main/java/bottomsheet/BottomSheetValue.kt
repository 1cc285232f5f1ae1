package bottomsheet

/** Where the payment sheet stands: opened over the screen, or closed. */
enum class BottomSheetValue { Closed, Opened }
