package app.factory2

/** The mapper a SettingsHolder keeps; its holders ask it nothing. */
class UserListUiMapper
