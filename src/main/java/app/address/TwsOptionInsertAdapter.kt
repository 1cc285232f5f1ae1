package app.address

import app.room.TwsOption

/**
 * This class creates a insert adapter for [app.room.TwsOption]
 */
class TwsOptionInsertAdapter(
        database: s2.r_2
) : s2.k_2<TwsOption>(database) {

    @Override
    override fun b(): String {
        // OR REPLACE means an option whose tws_option_id already exists overwrites the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `tws_option` (`tws_option_id`,`tag`,`label`,`info`,`price`) VALUES (?,?,?,?,?)"
    }

    @Override
    override fun d(statement: x2.f_2, entity: TwsOption) {
        statement.J(1, entity.id)
        if (entity.tag == null) {
            statement.A1(2)
        } else {
            statement.J(2, entity.tag)
        }
        statement.J(3, entity.label)
        if (entity.info == null) {
            statement.A1(4)
        } else {
            statement.J(4, entity.info)
        }

        // Only the price amount is stored, widened from Float to Double; a null price or amount
        // binds NULL.
        val tmpPriceFloatValue: Float? = entity.price?.amount

        if (tmpPriceFloatValue == null) {
            statement.A1(5)
        } else {
            statement.Z(5, tmpPriceFloatValue.toDouble())
        }
    }
}
