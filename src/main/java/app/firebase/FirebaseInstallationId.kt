package app.firebase

/** Holds the Firebase installation identifier details. */
data class FirebaseInstallationId(

  /** ID that uniquely identifies a Firebase installation. */
  val fid: String?,

  /** Auth token that authenticates a Firebase installation. */
  val authToken: String?,
)
