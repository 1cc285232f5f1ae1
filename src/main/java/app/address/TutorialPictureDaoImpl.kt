package app.address

import entity.TutorialSectionPictureEntity
import kotlin.coroutines.coroutineContext
import model.TutorialSectionId
import urlconverter.UrlConverter

class TutorialPictureDaoImpl(val database: s2.r_2): TutorialPictureDao {

    val converter = UrlConverter()

    /**
     * Declared after converter, so the converter is initialized before the adapter can bind a url.
     */
    val insertAdapter = TutorialPictureInsertAdapter(database, this)

    class TutorialPictureInsertAdapter(db: s2.r_2, val outer: TutorialPictureDaoImpl): s2.k_2<TutorialSectionPictureEntity>(db) {
        public override fun b(): String {
            return "INSERT OR REPLACE INTO `tutorial_section_picture` (`id`,`fk_tutorial_section_tutorial_section_picture`,`position`,`alternative_text`,`url`) VALUES (?,?,?,?,?)"
        }

        public override fun d(statement: x2.f_2, entity: TutorialSectionPictureEntity) {

            // id and tutorialSectionId are nullable on the entity but bound to NOT NULL columns. A
            // null throws IllegalStateException here instead of reaching the database.
            val _tmpId: String =  entity.id ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'PictureId' to a NOT NULL column.",)
            statement.J(1, _tmpId)
            val _tmpTutorialSectionId: String =  entity.tutorialSectionId ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'TutorialSectionId' to a NOT NULL column.",)
            statement.J(2, _tmpTutorialSectionId)
            // position is widened to Long for C0.
            statement.C0(3, entity.position.toLong())
            statement.J(4, entity.alternativeText)
            // A null conversion result goes to A1(5) instead of J, so J for column 5 only ever
            // receives a non-null String.
            val _tmp: String? = outer.converter.fromUrl(entity.url)
            if (_tmp == null)
            {
                statement.A1(5)
            }
            else
            {
                statement.J(5, _tmp)
            }
        }
    }

    override suspend fun insertPictures(sections: ArrayList<TutorialSectionPictureEntity>) {
        val task = TutorialPictureInsertTask(this, sections)

        // When both database checks hold, the task runs on the caller. Otherwise it is handed to
        // zk.f_2.e with a context taken from the database.
        if (database.o() && database.l()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[s2.w_2.a]
            zk.f_2.e(s2.g_2.b(database), s2.c_2(task, null))
        }
    }

    override suspend fun deletePictures(ids: List<TutorialSectionId>) {

        val task = TutorialPictureDeleteTask(ids, this)

        if (database.o() && database.l()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[s2.w_2.a]
            zk.f_2.e(s2.g_2.b(database), s2.c_2(task, null))
        }
    }

}
