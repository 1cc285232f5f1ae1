package url

import androidx.room.TypeConverter
import java.net.MalformedURLException
import java.net.URL

/**
 * Room type converter between URLs and their text in TEXT columns. Text that is not a valid URL
 * reads back as null.
 */
object UrlConverter {

    @TypeConverter
    fun fromUrl(url: URL?): String? = url?.toString()

    @TypeConverter
    fun toUrl(value: String?): URL? =
        value?.let {
            try {
                URL(it)
            } catch (e: MalformedURLException) {
                null
            }
        }
}
