/*
 * Builds the accountReq XML body for a profile edit with the Simple XML framework, whose @Element
 * annotations map each mutable property to a child element. Callers must assign title, telephone,
 * firstName, lastName and newEmail before serializing, hashing or printing, since reading an unset
 * lateinit property throws UninitializedPropertyAccessException. equals and hashCode compare all
 * eight properties by value.
 */
package fr.quarevan.app.data.net.entity.user

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "accountReq")
class RestEditProfileRequest {

    @Element
    lateinit var title: String

    @Element
    lateinit var telephone: String

    @Element
    lateinit var firstName: String

    @Element
    lateinit var lastName: String

    /**
     * required = false lets this element be absent or null, unlike the lateinit fields.
     */
    @Element(required = false)
    var nightCabScan: String? = null

    @Element
    lateinit var newEmail: String

    @Element(required = false)
    var password: String? = null

    /**
     * Written under the element name newpassword rather than the property name.
     */
    @Element(name = "newpassword", required = false)
    var newPassword: String? = null

    override fun toString(): String {
        return "RestEditProfileRequest(title=$title, telephone=$telephone, firstName=$firstName, lastName=$lastName, nightCabScan=$nightCabScan, newEmail=$newEmail, password=$password, newPassword=$newPassword)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestEditProfileRequest) return false

        if (title != other.title) return false
        if (telephone != other.telephone) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (nightCabScan != other.nightCabScan) return false
        if (newEmail != other.newEmail) return false
        if (password != other.password) return false
        if (newPassword != other.newPassword) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting each null optional as 0,
     * so equal requests always hash alike.
     */
    override fun hashCode(): Int = 31 * (
            31 * (
                    31 * (
                            31 * (
                                    31 * (
                                            31 * (
                                                    31 * title.hashCode() + telephone.hashCode()
                                                    ) + firstName.hashCode()
                                            ) + lastName.hashCode()
                                    ) + (nightCabScan?.hashCode() ?: 0)
                            ) + newEmail.hashCode()
                    ) + (password?.hashCode() ?: 0)
            ) + (newPassword?.hashCode() ?: 0)
}
