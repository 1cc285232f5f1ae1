package app.service

/** The account's state that AccountSource.syncAccount answers for an environment. */
class AccountState
