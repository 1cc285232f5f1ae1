package mvi

import navigation.NavigationCommands

/** Pops the back stack down to [destinationId] ([inclusive]: that one too). */
data class DestinationCommand(val destinationId: Int, val inclusive: Boolean) : NavigationCommands
