package waiting

/** The waiting options a POI's rides can take; held by the home map, whose code asks it nothing yet. */
class GetWaitingsOptionsInteractor
