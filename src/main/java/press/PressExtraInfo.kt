package press

import com.google.gson.annotations.SerializedName as b_2
import item.ArticleItem
import item.Identifiable
import java.util.Date

class PressExtraInfo : ArticleItem, Identifiable {
    @b_2("id")
    private var pressId: Int = -1
    @b_2("itemId")
    private val itemId: Int = -1
    @b_2("hash")
    private val hash: String = ""

    @b_2("language")
    override val language: String = ""
    @b_2("pressCategory")
    private val pressCategory: String = ""
    @b_2("articlesAvailable")
    private val articlesAvailable: Boolean = false
    @b_2("isEncrypted")
    private val encrypted: Boolean = false
    @b_2("onePagePdfStreaming")
    private val onePagePdfStreaming: Boolean = false
    @b_2("onePageImageStreaming")
    private val onePageImageStreaming: Boolean = false
    @b_2("ratio")
    val ratio: Float = 0F
    @b_2("pagesCount")
    val pagesCount: Int = 0

    @b_2("onePagePdfStreamingUrl")
    val onePagePdfStreamingUrl: String = ""
    @b_2("thumbnailStreamingUrl")
    val thumbnailStreamingUrl: String = ""

    @b_2("onePageImageStreamingUrl")
    private val onePageImageStreamingUrl: String = ""
    @b_2("numeoId")
    private val numeoId: Int = -1
    @b_2("trackingUrl")
    val trackingUrl: String = ""
    @b_2("readDirection")
    private val readDirection: Int = 0
    @b_2("updatedAt")
    private val updatedAt: Date = Date()
    @b_2("createdAt")
    private val createdAt = Date()

    override fun getId(): Int {
        return pressId
    }

    /**
     * Compares every field, timestamps included, so two records with the same id are unequal once
     * updatedAt changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PressExtraInfo) return false

        if (pressId != other.pressId) return false
        if (itemId != other.itemId) return false
        if (hash != other.hash) return false
        if (language != other.language) return false
        if (pressCategory != other.pressCategory) return false
        if (articlesAvailable != other.articlesAvailable) return false
        if (encrypted != other.encrypted) return false
        if (onePagePdfStreaming != other.onePagePdfStreaming) return false
        if (onePageImageStreaming != other.onePageImageStreaming) return false
        // compareTo makes NaN equal to NaN and 0.0 differ from -0.0, which matches Float.hashCode.
        if (ratio.compareTo(other.ratio) != 0) return false
        if (pagesCount != other.pagesCount) return false
        if (onePagePdfStreamingUrl != other.onePagePdfStreamingUrl) return false
        if (thumbnailStreamingUrl != other.thumbnailStreamingUrl) return false
        if (onePageImageStreamingUrl != other.onePageImageStreamingUrl) return false
        if (numeoId != other.numeoId) return false
        if (trackingUrl != other.trackingUrl) return false
        if (readDirection != other.readDirection) return false
        if (updatedAt != other.updatedAt) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    /**
     * Must cover exactly the fields equals compares; a field added to one has to be added to the
     * other.
     */
    override fun hashCode(): Int {
        var result = pressId
        result = 31 * result + itemId
        result = 31 * result + hash.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + pressCategory.hashCode()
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
        // Keys follow the serialized names rather than the property names.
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
