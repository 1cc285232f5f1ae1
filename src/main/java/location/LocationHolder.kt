package location

import kotlinx.coroutines.flow.MutableStateFlow

/** The position known to a screen: null until one is reported. */
class LocationHolder {
    val state: MutableStateFlow<LocationState?> = MutableStateFlow(null)
}
