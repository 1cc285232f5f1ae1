/*
 * Holds three vendor identifier strings, each defaulting to a fixed constant.
 */
package app.model

data class DidomiAppsIdentifier(
    val appsFlyerId: String = "c:appsflyer-VENDOR_ID",
    val datadogAppId: String = "c:datadog-VENDOR_ID",
    val firebaseAnalyticsId: String = "c:firebase-VENDOR_ID",
)
