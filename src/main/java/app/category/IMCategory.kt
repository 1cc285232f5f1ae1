/*
 * Models one category as Gson fills it from JSON: offsets, counts, dates, a colour, a restriction
 * flag, text entries and items. Gson runs the no-argument constructor, so each field starts at its
 * initializer, and keys absent from the JSON keep those values. equals, hashCode and toString
 * cover the same fields in the same order, so two instances are equal exactly when every field
 * matches, nested lists included.
 */
package app.category

import com.google.gson.annotations.SerializedName
import items.ArticleItem
import items.PublishedItem
import press.CategoryItem

import java.util.Date

class IMCategory : ArticleItem, PublishedItem {

    /**
     * Mutable and part of equals and hashCode, so reassigning it while the object is held in a
     * hash-based set or is a map key leaves it in the wrong bucket and breaks lookups.
     */
    @SerializedName("id")
    public override var id: Int = -1

    /**
     * Also mutable and also hashed, so the same rule as for id applies.
     */
    @SerializedName("updateStatus")
    public var updateStatus: Int = 0

    @SerializedName("category")
    public val category: String = ""

    @SerializedName("downloadOffset")
    public val downloadOffset: Int = 0

    @SerializedName("viewEndOffset")
    public val viewEndOffset: Int = 0

    @SerializedName("viewStartOffset")
    public val viewStartOffset: Int = 0

    @SerializedName("deleteOffset")
    public val deleteOffset: Int = 0

    @SerializedName("priority")
    public override val priority: Int = -1

    @SerializedName("deleteHoursOffset")
    public val deleteHoursOffset: Int = 0

    @SerializedName("creditCost")
    public val creditCost: Int = 0

    @SerializedName("parentCategoryType")
    public val parentCategoryType: Int = -1

    @SerializedName("mediasCount")
    public val mediasCount: Int = 0

    @SerializedName("infosCount")
    public val infosCount: Int = 0

    /**
     * Defaults to the time of construction, so two instances parsed without this key compare
     * unequal unless both were built in the same millisecond.
     */
    @SerializedName("updatedAt")
    public val updatedAt: Date = Date()

    @SerializedName("createdAt")
    public val createdAt: Date = Date()

    @SerializedName("backgroundColor")
    public val backgroundColor: Int = 0

    @SerializedName("applyRestrictions")
    public val applyRestrictions: Boolean = false

    @SerializedName("infos")
    public val infos: MutableList<IMCategoryInfo> = mutableListOf()

    /**
     * A var typed as a read-only List: it can be replaced whole after parsing, and it still takes
     * part in equality.
     */
    @SerializedName("items")
    public var items: List<CategoryItem> = mutableListOf()

    /**
     * Compares field by field and returns false at the first mismatch; infos and items use List
     * equality, which checks the sizes and then each pair of elements in order with their own
     * equals.
     */
    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMCategory) return false
        if (this.id != other.id) return false
        if (this.updateStatus != other.updateStatus) return false
        if (this.category != other.category) return false
        if (this.downloadOffset != other.downloadOffset) return false
        if (this.viewEndOffset != other.viewEndOffset) return false
        if (this.viewStartOffset != other.viewStartOffset) return false
        if (this.deleteOffset != other.deleteOffset) return false
        if (this.priority != other.priority) return false
        if (this.deleteHoursOffset != other.deleteHoursOffset) return false
        if (this.creditCost != other.creditCost) return false
        if (this.parentCategoryType != other.parentCategoryType) return false
        if (this.mediasCount != other.mediasCount) return false
        if (this.infosCount != other.infosCount) return false
        if (this.updatedAt != other.updatedAt) return false
        if (this.createdAt != other.createdAt) return false
        if (this.backgroundColor != other.backgroundColor) return false
        if (this.applyRestrictions != other.applyRestrictions) return false
        if (this.infos != other.infos) return false
        if (this.items != other.items) return false
        return true
    }

    override public fun hashCode(): Int {
        // Folds the same fields that equals checks with the multiplier 31, so equal objects get
        // equal hashes; with id 5 and updateStatus 2, the first two steps give 31 * 5 + 2 = 157.
        var result = id.hashCode()
        result = 31 * result + updateStatus.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + downloadOffset.hashCode()
        result = 31 * result + viewEndOffset.hashCode()
        result = 31 * result + viewStartOffset.hashCode()
        result = 31 * result + deleteOffset.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + deleteHoursOffset.hashCode()
        result = 31 * result + creditCost.hashCode()
        result = 31 * result + parentCategoryType.hashCode()
        result = 31 * result + mediasCount.hashCode()
        result = 31 * result + infosCount.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + (if (applyRestrictions) 1 else 0)
        result = 31 * result + infos.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override public fun toString(): String = "IMCategory(id=$id, updateStatus=$updateStatus, category=$category, downloadOffset=$downloadOffset, viewEndOffset=$viewEndOffset, viewStartOffset=$viewStartOffset, deleteOffset=$deleteOffset, priority=$priority, deleteHoursOffset=$deleteHoursOffset, creditCost=$creditCost, parentCategoryType=$parentCategoryType, mediasCount=$mediasCount, infoCount=$infosCount, updatedAt=$updatedAt, createdAt=$createdAt, backgroundColor=$backgroundColor, applyRestrictions=$applyRestrictions, info=$infos, items=$items)"
}
