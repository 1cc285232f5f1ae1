/*
 * Deletes, in one transaction, every picture whose section foreign key matches any of the given
 * section ids.
 */
package app.address

import java.util.concurrent.Callable
import model.TutorialSectionId
import androidx.room.util.appendPlaceholders

class TutorialPictureDeleteTask(val ids: List<TutorialSectionId>, val owner: TutorialPictureDaoImpl): Callable<Any> {

    override fun call(): Any {
        val _stringBuilder = StringBuilder()

        _stringBuilder.append("DELETE FROM tutorial_section_picture WHERE fk_tutorial_section_tutorial_section_picture IN (")

        val _inputSize = ids.size

        // One placeholder per id; two ids give ...picture IN (?,?).
        appendPlaceholders(_stringBuilder, _inputSize)

        _stringBuilder.append(")")

        val _sql = _stringBuilder.toString()

        val _stmt = owner.database.compileStatement(_sql)

        var _argIndex = 1

        for (_item: TutorialSectionId in ids) {
            // A null id value throws here, before the transaction starts, so no picture is
            // deleted.
            val _tmp: String = _item.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'TutorialSectionId' to a NOT NULL column.")
            _stmt.bindString(_argIndex, _tmp)
            _argIndex++
        }

        owner.database.beginTransaction()

        return try {

            _stmt.executeUpdateDelete()
            owner.database.setTransactionSuccessful()
            Unit as Any
        } finally {
            owner.database.endTransaction()
        }
    }
}
