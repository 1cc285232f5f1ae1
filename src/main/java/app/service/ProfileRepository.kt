/*
 * Loads a Referent that may be null; implementers must also satisfy Resettable.
 */
package app.service

import app.model.Referent

interface ProfileRepository : Resettable {
    suspend fun loadProfileData(): Referent?

}
