package app.searchaddress.di

import app.selectable.SelectableModels

/**
 * UI model used to display user addresses.
 */
data class PanelUserAddressUiModel(val items: ArrayList<SelectableModels.Item>)
