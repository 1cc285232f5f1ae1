package app.partner

import app.partner.sync.OptionRepository

/** What SettingsStoreFactory builds: holds the option repository the view models are made with. */
class ViewModelFactoryHolder(val optionRepository: OptionRepository)
