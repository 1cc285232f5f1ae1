package fr.quarevan.app.ui.module.common.country

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import livedata.sendEvent

/**
 * The phone country chosen in the picker, shared in the activity between the picker and the
 * screen that opened it: each choice is one event carrying the region code (e.g. "BE").
 */
class CountryViewModel : ViewModel() {

    private val mutableSelectedCountry = MutableLiveData<Event<String>>()
    val selectedCountry: LiveData<Event<String>> = mutableSelectedCountry

    /** The same choices, under the name the taxi-connect screen reads. */
    val country: LiveData<Event<String>> get() = selectedCountry

    fun selectCountry(regionCode: String) {
        mutableSelectedCountry.sendEvent(regionCode)
    }
}
