package app.partner

import app.preferences.EnvUsageTracker
import app.time.Clock

/** What TokenStoreFactory builds: the environment usage tracker with its clock. */
class PlaceOrderUseCase(val envUsageTracker: EnvUsageTracker, val clock: Clock)
