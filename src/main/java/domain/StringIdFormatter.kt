package domain

import java.io.Serializable

/**
 * The id of a tutorial section, kept as its own type. The tutorial arguments carry it as a
 * serializable value; [format] gives the text that the cell ids and the printed forms use.
 */
@JvmInline
value class StringIdFormatter(val value: String) : Serializable {

    override fun toString(): String = format(value)

    companion object {
        fun format(value: String): String = value
    }
}
