package app.debugenv

import android.content.res.Resources

/** Holds the resources whose environment keys the developer settings compare a choice with. */
class DebugEnvironmentMapper(val resources: Resources)
