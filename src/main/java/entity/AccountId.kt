package entity

/** The id of a company account that pays for a ride. */
data class AccountId(val value: String)
