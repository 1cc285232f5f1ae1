package app.di.factories2

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** What ChildProvider builds around the phone number utility. */
class Child(val phoneNumberUtil: PhoneNumberUtil)
