/*
 * Holds a parsed response of categories plus a success flag; equality and hashing cover both
 * fields, so two responses compare by content.
 */
package app.category

import com.google.gson.annotations.SerializedName

class CategoryResponse {

    @SerializedName("categories")
    public val categories: MutableList<IMCategory> = mutableListOf()

    @SerializedName("success")
    public val success: Boolean = false

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryResponse) return false
        if (this.categories != other.categories) return false
        if (this.success != other.success) return false
        return true
    }

    override public fun hashCode(): Int {
        var result: Int = categories.hashCode()
        // Success adds 1 or 0: an empty categories list (list hash 1) with success true gives 31 *
        // 1 + 1 = 32.
        result = 31 * result + (if (success) 1 else 0)
        return result
    }

    override public fun toString(): String = "CategoryResp(categories=$categories, success=$success)"
}
