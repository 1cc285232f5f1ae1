package app.address

import java.util.concurrent.Callable
import model.TutorialSectionId

/**
 * Deletes all pictures whose section foreign key matches any of the given ids.
 */
class TutorialPictureDeleteTask(val ids: List<TutorialSectionId>, val owner: TutorialPictureDaoImpl): Callable<Any> {

    override fun call(): Any {
        val _stringBuilder = StringBuilder()

        _stringBuilder.append("DELETE FROM tutorial_section_picture WHERE fk_tutorial_section_tutorial_section_picture IN (")

        val _inputSize = ids.size

        u2.d_2.a(_inputSize, _stringBuilder)

        _stringBuilder.append(")")

        val _sql = _stringBuilder.toString()

        val _stmt = owner.database.e(_sql)

        var _argIndex = 1

        for (_item: TutorialSectionId in ids) {
            // A null section id throws before c() and before the statement executes, so nothing is
            // deleted.
            val _tmp: String = _item.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'TutorialSectionId' to a NOT NULL column.")
            _stmt.J(_argIndex, _tmp)
            _argIndex++
        }

        // Only Q() runs between c() and m(). Building and binding happen earlier.
        owner.database.c()

        return try {

            _stmt.Q()
            owner.database.r()
            Unit as Any
        } finally {
            owner.database.m()
        }
    }
}
