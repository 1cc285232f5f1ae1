// Stand-in for the Datadog Android SDK (see com/datadog/android/Datadog.kt): the user's tracking consent.
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED, NOT_GRANTED, PENDING }
