package app.profile

/** The source that a profile repository reads from. */
interface ProfileDataSource
