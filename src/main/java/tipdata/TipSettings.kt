package tipdata

/** The tip screen's settings, as its dependency holder (renrenor.TipViewModelFactory) names them; no caller reads a member of it. */
interface TipSettings
