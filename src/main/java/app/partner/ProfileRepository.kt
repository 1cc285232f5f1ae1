package app.partner

import app.profile.ProfileDataSource

/** The profile's repository over its one data source. */
class ProfileRepository(val dataSource: ProfileDataSource)
