package connect

/** The cab code read from the beacons around; the connect screen takes it in but reads nothing yet. */
class GetG7ConnectDriveCodeFromBeaconsInteractor
