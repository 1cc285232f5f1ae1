package meetingpoint

/** The waiting option the picker hands back ([app.model.BookingInfo]: code, label, price). */
typealias WaitingOption = app.model.BookingInfo
