/*
 * Wraps one fixed file. c returns that file whatever forceNewFile is, after first passing its
 * parent directory to b_2.e. b and d always return null.
 */
package app.file

import java.io.File
import m4.b_2
import m4.k_2

class LocalFile(
    /** The location of the [File] on disk. */
    val file: File
) : k_2 {

    override fun b(file: File): File? {
        return null
    }

    override fun c(forceNewFile: Boolean): File? {
        file.parentFile?.let { b_2.e(it) }
        return file
    }

    override fun d(): File? {
        return null
    }
}
