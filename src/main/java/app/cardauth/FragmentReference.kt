/*
 * Wraps the authentication fragment so the web page interface can hold a handle on it.
 */
package app.cardauth

class FragmentReference(val fragment: PaymentCardAuthenticationFragment)
