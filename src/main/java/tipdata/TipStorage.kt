package tipdata

/** The tip screen's storage, as its dependency holder (renrenor.TipViewModelFactory) names it; no caller reads a member of it. */
interface TipStorage
