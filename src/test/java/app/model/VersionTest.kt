package app.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The version rules that the preferences migration compares the last installed version with. */
class VersionTest {

    @Test
    fun parsesMajorMinorPatchAndIgnoresASuffix() {
        assertEquals(Version(2, 5, 1), "2.5.1-beta".parseVersion())
        assertNull("2.5".parseVersion())
        assertNull("v2.5.1".parseVersion())
    }

    @Test
    fun comparesMajorThenMinorThenPatch() {
        assertTrue(Version(1, 2, 9) < Version(1, 3, 0))
        assertTrue(Version(2, 0, 0) > Version(1, 9, 9))
        assertTrue(Version(1, 3, 1) > Version(1, 3, 0))
        assertEquals(0, Version(1, 3, 0).compareTo(Version(1, 3, 0)))
    }
}
