/*
 * Holds the extra metadata of a press item as read from JSON, with each field mapped to its key by
 * @SerializedName and starting from a default such as -1, empty or false. getId exposes the id
 * key, and the class also acts as an ArticleItem that exposes language. equals, hashCode and
 * toString each cover the same nineteen fields in the same order. Two objects are equal only when
 * every field matches, and equal objects always hash alike. Thirteen fields are private; apart
 * from pressId, which getId returns, they are read only in those three methods.
 */
package press

import com.google.gson.annotations.SerializedName
import item.ArticleItem
import item.Identifiable
import java.util.Date

class PressExtraInfo : ArticleItem, Identifiable {
    /**
     * This is the only var field. It defaults to -1, which getId returns until a value is set.
     */
    @SerializedName("id")
    private var pressId: Int = -1
    @SerializedName("itemId")
    private val itemId: Int = -1
    @SerializedName("hash")
    private val hash: String = ""

    @SerializedName("language")
    override val language: String = ""
    @SerializedName("pressCategory")
    private val pressCategory: String = ""
    @SerializedName("articlesAvailable")
    private val articlesAvailable: Boolean = false
    @SerializedName("isEncrypted")
    private val encrypted: Boolean = false
    @SerializedName("onePagePdfStreaming")
    private val onePagePdfStreaming: Boolean = false
    @SerializedName("onePageImageStreaming")
    private val onePageImageStreaming: Boolean = false
    @SerializedName("ratio")
    val ratio: Float = 0F
    @SerializedName("pagesCount")
    val pagesCount: Int = 0

    @SerializedName("onePagePdfStreamingUrl")
    val onePagePdfStreamingUrl: String = ""
    @SerializedName("thumbnailStreamingUrl")
    val thumbnailStreamingUrl: String = ""

    @SerializedName("onePageImageStreamingUrl")
    private val onePageImageStreamingUrl: String = ""
    @SerializedName("numeoId")
    private val numeoId: Int = -1
    @SerializedName("trackingUrl")
    val trackingUrl: String = ""
    @SerializedName("readDirection")
    private val readDirection: Int = 0
    /**
     * Both dates default to the time of construction. Two instances that never get these keys
     * therefore differ in equals unless they were built in the same millisecond.
     */
    @SerializedName("updatedAt")
    private val updatedAt: Date = Date()
    @SerializedName("createdAt")
    private val createdAt = Date()

    /**
     * Identity follows the JSON id key, not itemId.
     */
    override fun getId(): Int {
        return pressId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PressExtraInfo) return false

        // Fields are checked in declaration order, and the first mismatch returns false.
        if (pressId != other.pressId) return false
        if (itemId != other.itemId) return false
        if (hash != other.hash) return false
        if (language != other.language) return false
        if (pressCategory != other.pressCategory) return false
        if (articlesAvailable != other.articlesAvailable) return false
        if (encrypted != other.encrypted) return false
        if (onePagePdfStreaming != other.onePagePdfStreaming) return false
        if (onePageImageStreaming != other.onePageImageStreaming) return false
        // compareTo gives floats a total order, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches ratio.hashCode().
        if (ratio.compareTo(other.ratio) != 0) return false
        if (pagesCount != other.pagesCount) return false
        if (onePagePdfStreamingUrl != other.onePagePdfStreamingUrl) return false
        if (thumbnailStreamingUrl != other.thumbnailStreamingUrl) return false
        if (onePageImageStreamingUrl != other.onePageImageStreamingUrl) return false
        if (numeoId != other.numeoId) return false
        if (trackingUrl != other.trackingUrl) return false
        if (readDirection != other.readDirection) return false
        // Dates compare by millisecond, so any difference in time makes the objects unequal.
        if (updatedAt != other.updatedAt) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from pressId and folds in each field, in the equals order, with the multiplier
        // 31. Int overflow simply wraps.
        var result = pressId
        // Example: pressId 5 and itemId 2 give 31 * 5 + 2 = 157 here.
        result = 31 * result + itemId
        result = 31 * result + hash.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + pressCategory.hashCode()
        // Each boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (articlesAvailable) 1 else 0)
        result = 31 * result + (if (encrypted) 1 else 0)
        result = 31 * result + (if (onePagePdfStreaming) 1 else 0)
        result = 31 * result + (if (onePageImageStreaming) 1 else 0)
        result = 31 * result + ratio.hashCode()
        result = 31 * result + pagesCount
        result = 31 * result + onePagePdfStreamingUrl.hashCode()
        result = 31 * result + thumbnailStreamingUrl.hashCode()
        result = 31 * result + onePageImageStreamingUrl.hashCode()
        result = 31 * result + numeoId
        result = 31 * result + trackingUrl.hashCode()
        result = 31 * result + readDirection
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every field, including the private ones. The id and encrypted fields are labelled
        // with their JSON keys, id and isEncrypted.
        return "IMPressExtraInfo(" +
                "id=$pressId, " +
                "itemId=$itemId, " +
                "hash=$hash, " +
                "language=$language, " +
                "pressCategory=$pressCategory, " +
                "articlesAvailable=$articlesAvailable, " +
                "isEncrypted=$encrypted, " +
                "onePagePdfStreaming=$onePagePdfStreaming, " +
                "onePageImageStreaming=$onePageImageStreaming, " +
                "ratio=$ratio, " +
                "pagesCount=$pagesCount, " +
                "onePagePdfStreamingUrl=$onePagePdfStreamingUrl, " +
                "thumbnailStreamingUrl=$thumbnailStreamingUrl, " +
                "onePageImageStreamingUrl=$onePageImageStreamingUrl, " +
                "numeoId=$numeoId, " +
                "trackingUrl=$trackingUrl, " +
                "readDirection=$readDirection, " +
                "updatedAt=$updatedAt, " +
                "createdAt=$createdAt" +
                ")"
    }
}
