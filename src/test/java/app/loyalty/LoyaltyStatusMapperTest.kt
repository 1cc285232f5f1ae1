package app.loyalty

import fr.quarevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The statuses' categories, their thresholds and the user's own category. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyStatusMapperTest {

    private val mapper = LoyaltyStatusMapper()

    @Test
    fun theEightCategoryKeysMakeFourCategoriesEachWithTheThresholdsOfItsFirstKey() {
        val model = mapper.map("CA", "https://exemple.fr/fidelite")
        assertEquals(
            listOf(
                CategoryUiModel(R.string.loyalty_status_category_ca, 4, 15, 40),
                CategoryUiModel(R.string.loyalty_status_category_sp, 6, 20, 50),
                CategoryUiModel(R.string.loyalty_status_category_ev, 8, 25, 60),
                CategoryUiModel(R.string.loyalty_status_category_svc, 12, 40, 100),
            ),
            model.categoryList,
        )
        assertEquals("https://exemple.fr/fidelite", model.loyaltyProgramUri.toString())
    }

    @Test
    fun theUsersCategoryPicksTheCategoryOfItsLabelAndAnUnknownOneNone() {
        assertEquals(0, mapper.map("CAP", "").initialItemPosition)
        // SVC-PRI shares the EV label.
        assertEquals(2, mapper.map("SVC-PRI", "").initialItemPosition)
        assertEquals(3, mapper.map("SVC-ECO", "").initialItemPosition)
        assertEquals(-1, mapper.map("", "").initialItemPosition)
    }
}
