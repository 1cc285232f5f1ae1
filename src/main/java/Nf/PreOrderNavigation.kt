package Nf

import androidx.navigation.NavDirections

/** What the account menu's view model sends its screen: a move in the navigation graph. */
typealias PreOrderNavigation = NavDirections
