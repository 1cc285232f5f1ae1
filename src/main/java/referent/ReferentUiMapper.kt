package referent

/** Maps the account's referent for the screens that show it (the support screen takes it). */
class ReferentUiMapper
