package location

import kotlinx.coroutines.flow.MutableStateFlow
import permission.PermissionHelper

/**
 * The location permission state shared by the screens: [granted] starts from the [checker] and is
 * set again by the activity after each permission request.
 */
class LocationPermissionStateHolder(val checker: PermissionHelper) {
    val granted: MutableStateFlow<Boolean> = MutableStateFlow(checker.isGranted())
}
