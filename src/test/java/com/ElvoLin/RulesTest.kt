/*
 * Each pair is checked as written, so both the key characters and their ASCII forms must parse. A
 * failure only needs to be some RuntimeException.
 */
package com.ElvoLin

import com.ElvoLin.bean.HistoryBean
import com.ElvoLin.dao.DaoUtils
import com.ElvoLin.task.ConvertTask
import com.ElvoLin.utils.TextConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules under the calculator page: TextConverter's arithmetic and errors, DaoUtils' order. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun textConverterComputesExactlyWithPrecedence() {
        // For example, 12÷4÷3 groups from the left as (12÷4)÷3 = 1, and 7-2*3/4 is 7 − 6/4 = 5.5.
        mapOf(
            "2+3×4" to "14", "(2+3)×4" to "20", "10−4−3" to "3", "12÷4÷3" to "1", "−3×(−2)" to "6",
            "0.1+0.2" to "0.3", "2.50×2" to "5", "1÷3" to "0.3333333333", "7-2*3/4" to "5.5",
        ).forEach { (expression, result) -> assertEquals(expression, result, TextConverter.convert(expression)) }
        // The empty line is dropped, so the two results are joined with one line break. With
        // singleLine the line break is removed, and 1+2×25 gives 51.
        assertEquals("2\n6", ConvertTask("1+1\n\n2×3", singleLine = false, newLine = true).execute())
        assertEquals("2 6", ConvertTask("1+1\n2×3", singleLine = false, newLine = false).execute())
        assertEquals("51", ConvertTask("1+2\n×25", singleLine = true, newLine = false).execute())
    }

    @Test
    fun textConverterRejectsWhatItCannotCompute() {
        // The cases are empty input, a trailing operator, division by zero, an unmatched
        // parenthesis on either side, a double point and a letter.
        for (bad in listOf("", "3+", "5÷0", "(1+2", "1+2)", "1..2", "2×", "a")) {
            try {
                TextConverter.convert(bad)
                fail("'$bad' gave a result")
            } catch (expected: RuntimeException) {
            }
        }
    }

    @Test
    fun daoUtilsListsNewestFirstAndClears() {
        val dao = DaoUtils(RuntimeEnvironment.getApplication())
        assertTrue(dao.insertHistory(HistoryBean(null, "1+1", "2")))
        assertTrue(dao.insertHistory(HistoryBean(null, "2+2", "4")))
        assertEquals(listOf("2+2", "1+1"), dao.queryAllHistory().map { it.expression })
        assertTrue(dao.deleteAll())
        assertEquals(0, dao.queryAllHistory().size)
        dao.closeConnection()
    }
}
