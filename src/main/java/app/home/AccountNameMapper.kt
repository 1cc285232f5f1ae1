package app.home

/** The account's name as home shows it (the header maps it itself for now). */
class AccountNameMapper
