/*
 * Implements TutorialPictureDao on a Room database. insertPictures hands the list to
 * TutorialPictureInsertTask, which writes it through the nested adapter. deletePictures hands
 * section ids to TutorialPictureDeleteTask. Both tasks manage their own transaction, and both
 * methods run them directly or on Room's transaction dispatcher as PeakDaoImpl does. The adapter
 * uses the UrlConverter held by this DAO to turn each picture's url into a string column.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import app.room.TutorialSectionPictureRoomEntity as TutorialSectionPictureEntity
import kotlin.coroutines.coroutineContext
import model.TutorialSectionId
import url.UrlConverter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.TransactionElement
import androidx.room.transactionDispatcher
import kotlinx.coroutines.withContext

class TutorialPictureDaoImpl(val database: RoomDatabase): TutorialPictureDao {

    val converter = UrlConverter

    val insertAdapter = TutorialPictureInsertAdapter(database, this)

    /**
     * Holds outer so that bind can reach converter each time a row is written.
     */
    class TutorialPictureInsertAdapter(db: RoomDatabase, val outer: TutorialPictureDaoImpl): EntityInsertionAdapter<TutorialSectionPictureEntity>(db) {
        public override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `tutorial_section_picture` (`id`,`fk_tutorial_section_tutorial_section_picture`,`position`,`alternative_text`,`url`) VALUES (?,?,?,?,?)"
        }

        public override fun bind(statement: SupportSQLiteStatement, entity: TutorialSectionPictureEntity) {

            // If id or tutorialSectionId is null, this throws out of insert, so the task never
            // marks its transaction successful and the whole batch rolls back.
            val _tmpId: String =  entity.id ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'PictureId' to a NOT NULL column.",)
            statement.bindString(1, _tmpId)
            val _tmpTutorialSectionId: String =  entity.tutorialSectionId ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'TutorialSectionId' to a NOT NULL column.",)
            statement.bindString(2, _tmpTutorialSectionId)
            // position is widened to Long because SQLite integers are bound through bindLong.
            statement.bindLong(3, entity.position.toLong())
            statement.bindString(4, entity.alternativeText)
            // A null converted url is stored as SQL NULL in the url column.
            val _tmp: String? = outer.converter.fromUrl(entity.url)
            if (_tmp == null)
            {
                statement.bindNull(5)
            }
            else
            {
                statement.bindString(5, _tmp)
            }
        }
    }

    override suspend fun insertPictures(sections: ArrayList<TutorialSectionPictureEntity>) {
        val task = TutorialPictureInsertTask(this, sections)

        // When both database checks hold, the task runs on the caller. Otherwise it is handed to
        // withContext with a context taken from the database.
        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { task.call() }
        }
    }

    override suspend fun deletePictures(ids: List<TutorialSectionId>) {

        // The arguments run in the opposite order from the insert task: ids first, then this DAO.
        val task = TutorialPictureDeleteTask(ids, this)

        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { task.call() }
        }
    }

}
