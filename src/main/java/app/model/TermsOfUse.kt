/*
 * Pairs the terms' content with its version; both strings are required.
 */
package app.model

data class TermsOfUse(val version: String, val content: String)
