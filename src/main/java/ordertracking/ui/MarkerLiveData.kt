package ordertracking.ui

import androidx.lifecycle.MutableLiveData

/** MutableLiveData's `k` as [BookingLoader] calls it (obfuscated-names.md, `P_2`: setValue). */
fun <T> MutableLiveData<T>.k(value: T?) = setValue(value)
