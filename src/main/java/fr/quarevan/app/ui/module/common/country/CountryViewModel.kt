package fr.quarevan.app.ui.module.common.country

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import livedata.sendEvent

/**
 * The country picked in the shared country picker, as its region code (FR), kept by the activity
 * so that the screen that opened the picker reads it.
 */
class CountryViewModel : ViewModel() {
    private val picked = MutableLiveData<Event<String>>()
    val country: LiveData<Event<String>> = picked

    fun pick(regionCode: String) = picked.sendEvent(regionCode)
}
