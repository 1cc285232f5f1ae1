/*
 * Base for download listeners that carry a Context and an IMConfig, both lateinit, so reading
 * either before it is set throws.
 */
package sdk.core

import android.content.Context
import download.DownloadListener

abstract class BaseComponent : DownloadListener {

    lateinit var context: Context
    lateinit var configuration: IMConfig
}
