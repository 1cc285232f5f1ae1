package app.partner

/** What the connect repository's trip flow hands out; nothing reads it yet. */
interface PartnerStore
