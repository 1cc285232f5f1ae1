/*
 * Holds optional contact details for a referent, with hand-written value equality, hashing and
 * text over all four fields, matching what a data class would give.
 */
package app.model

class Referent(val name: String?, val phone: String?, val fax: String?, val email: String?) {
    /**
     * Two referents are equal when all four fields match, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Referent) return false

        if (name != other.name) return false
        if (phone != other.phone) return false
        if (fax != other.fax) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the 31 multiplier and counts null as 0, so equal referents hash
        // alike; for example, all fields null gives 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (fax?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints in data-class style, for example Referent(name=null, phone=null, fax=null,
     * email=null).
     */
    override fun toString() =
        buildString {
            append("Referent")
            append("(")
            append("name=$name, ")
            append("phone=$phone, ")
            append("fax=$fax, ")
            append("email=$email")
            append(")")
        }
}
