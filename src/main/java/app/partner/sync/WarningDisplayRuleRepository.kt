/*
 * Reads and writes per-id warning display state through a DAO, storing the first display time as a
 * formatted string.
 */
package app.partner.sync

import app.model.WarningDisplayState
import data.db.dao.WarningDisplayRuleDao
import data.db.mapper.IsoDateTimeHolder
import fr.quarevan.app.data.db.model.WarningDisplayRuleOrmLite
import java.time.ZonedDateTime

class WarningDisplayRuleRepository constructor(
	private val dao: WarningDisplayRuleDao,
	private val dbMapper: IsoDateTimeHolder
) {
	fun loadState(id: String): WarningDisplayState {
		// A missing row and a RuntimeException from the lookup both yield a fresh state with count
		// 0.
		val warningDisplayRule = try {
			dao.findById(id)
		} catch (e: RuntimeException) {
			null
		}
		return if (warningDisplayRule == null) {
			WarningDisplayState(0)
		} else {
			// The stored time is read with ZonedDateTime.parse, so the formatter used in saveState
			// must produce text that parse accepts.
			WarningDisplayState(
				warningDisplayRule.displayCount,
				warningDisplayRule.firstDisplayDateTime?.let { ZonedDateTime.parse(it) },
				warningDisplayRule.wasSkippedByUser
			)
		}
	}

	fun saveState(id: String, state: WarningDisplayState) {
		val dbWarningDisplayRule = WarningDisplayRuleOrmLite(
			id,
			state.firstDisplayDateTime?.format(dbMapper.formatter),
			state.wasSkippedByUser,
			state.displayCount
		)

		dao.save(dbWarningDisplayRule)
	}
}
