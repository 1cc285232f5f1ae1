package uimode

import android.content.res.Resources

/**
 * The application's resources, whose configuration tells the system's ui mode (dark or light),
 * independently of the theme an activity applies.
 */
class UiModeProvider(val resources: Resources)
