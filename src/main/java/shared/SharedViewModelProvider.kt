package shared

/**
 * The provider of the view models a screen shares with its activity, given to the booking
 * edition's fragment; the graph gives [Default]. No member of it is read.
 */
interface SharedViewModelProvider {
    object Default : SharedViewModelProvider
}
