package app.injection2

import android.content.res.Resources

/** What [ResourcesProvider] builds; no file reads a member of it. */
class UserListAction(
    private val resources: Resources,
    private val debugMenuViewModel: DebugMenuViewModel,
)
