/*
 * Plain unit checks, without Robolectric, of how DateUtils counts and formats days and how
 * Goal.fromMap and GoalProgress read and rate goals.
 */
package jp.co.sellerel.finbee

import goal.Goal
import goal.GoalProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import util.DateUtils
import java.text.SimpleDateFormat

class RulesTest {
    private fun at(text: String) = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text)

    @Test
    fun datesCountWholeCalendarDays() {
        // daysBetween(later, earlier) counts calendar dates, not 24-hour spans: ten minutes across
        // midnight is 1, while most of a day within one date is 0.
        assertEquals(3L, DateUtils.daysBetween(DateUtils.parse("2024-03-04"), DateUtils.parse("2024-03-01")))
        assertEquals(1L, DateUtils.daysBetween(at("2024-03-01 00:05"), at("2024-02-29 23:55")))
        assertEquals(0L, DateUtils.daysBetween(at("2024-03-01 23:55"), at("2024-03-01 00:05")))
        assertEquals("2024-12-31", DateUtils.format(at("2024-12-31 23:59")))
    }

    @Test
    fun goalsReadTheirShapeAndRateAsFraction() {
        val goal = Goal.fromMap(mapOf("goals" to listOf(
            mapOf("createdAt" to "2024-03-01", "isExcluded" to true, "amount" to 456, "targetAmount" to 1000.0)
        ))).single()
        assertEquals("2024-03-01", DateUtils.format(goal.createdAt()))
        assertEquals(true, goal.isExcluded())
        // An amount of 456 over a target of 1000.0 rates 0.456, a fraction rather than a percent;
        // an int amount and a double target are both read.
        assertEquals(0.456, GoalProgress(goal).rate(), 1e-9)
        val good = mapOf("createdAt" to "2024-03-01", "isExcluded" to false, "amount" to 1, "targetAmount" to 2)
        // A missing isExcluded, a string amount and an unparsable date each throw, as does a map
        // with no goals key.
        for (bad in listOf(good - "isExcluded", good + ("amount" to "1"), good + ("createdAt" to "March"))) {
            assertThrows(Exception::class.java) { Goal.fromMap(mapOf("goals" to listOf(bad))) }
        }
        assertThrows(Exception::class.java) { Goal.fromMap(mapOf()) }
    }
}
