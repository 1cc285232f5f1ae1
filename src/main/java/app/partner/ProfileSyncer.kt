package app.partner

import app.service.SessionService

/** What ProfileSyncFactory builds around the session service. */
class ProfileSyncer(val sessionService: SessionService)
