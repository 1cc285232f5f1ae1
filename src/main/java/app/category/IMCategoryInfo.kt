/*
 * Holds one text entry tied to a language (title, subtitle, description and a text colour code)
 * with its timestamps, as Gson fills it from JSON. Fields start as empty strings, -1 or the
 * construction time, and keys absent from the JSON keep those values; equals and hashCode cover
 * every field in one order.
 */
package app.category

import com.google.gson.annotations.SerializedName
import items.ArticleItem
import item.Identifiable

import java.util.Date

class IMCategoryInfo : ArticleItem, Identifiable {

    /**
     * The only mutable field, and it feeds equals and hashCode, so reassigning it while the entry
     * is stored in a hash-based collection breaks lookups.
     */
    @SerializedName("id")
    public override var id: Int = -1

    @SerializedName("title")
    public val title: String = ""

    @SerializedName("language")
    public override val language: String = ""

    @SerializedName("subTitle")
    public val subTitle: String = ""

    @SerializedName("description")
    public val description: String = ""

    @SerializedName("textColorCode")
    public val textColorCode: String = ""

    @SerializedName("updatedAt")
    public val updatedAt: Date = Date()

    @SerializedName("createdAt")
    public val createdAt: Date = Date()

    /**
     * Returns false at the first differing field; since both dates default to the construction
     * time, two entries parsed without dates match only if they were built in the same
     * millisecond.
     */
    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMCategoryInfo) return false
        if (this.id != other.id) return false
        if (this.title != other.title) return false
        if (this.language != other.language) return false
        if (this.subTitle != other.subTitle) return false
        if (this.description != other.description) return false
        if (this.textColorCode != other.textColorCode) return false
        if (this.updatedAt != other.updatedAt) return false
        if (this.createdAt != other.createdAt) return false
        return true
    }

    override public fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + textColorCode.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override public fun toString(): String = "IMCategoryInfo(id=$id, title=$title, language=$language, subTitle=$subTitle, description=$description, textColorCode=$textColorCode, updatedAt=$updatedAt, createdAt=$createdAt)"
}
