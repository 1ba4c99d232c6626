package util

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

/** Dates at day granularity, as the stored values keep them ("yyyy-MM-dd", local time). */
object DateUtils {

    fun now(): Date = Date()

    /**
     * A new formatter each call, since SimpleDateFormat is not thread-safe; Locale.US keeps the
     * digits ASCII.
     */
    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /**
     * Throws ParseException for text not in yyyy-MM-dd; the result is local midnight of that day.
     */
    fun parse(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)!!

    /** Whole calendar days from earlier to later: a date three days ago gives 3. */
    fun daysBetween(later: Date, earlier: Date): Long =
        ChronoUnit.DAYS.between(day(earlier), day(later))

    /**
     * Uses the device's current zone, so changing the zone can shift a day count.
     */
    private fun day(date: Date) = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
}
