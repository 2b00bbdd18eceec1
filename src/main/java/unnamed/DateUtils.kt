package unnamed

import android.content.Context
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle

/** The app's date pattern for transactions, as dd/MM/yyyy. */
object DateFormats {
    fun formatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
}

/** Dates as the screens show them. */
object DateUtils {
    /** This month, as MM/yyyy. */
    fun currentMonthYear(): String = LocalDate.now().format(DateTimeFormatter.ofPattern("MM/yyyy"))

    /** Last month, as MM/yyyy. */
    fun previousMonthYear(): String = LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("MM/yyyy"))

    /** This month as the database keeps it in monthYear, M/yyyy. */
    fun currentMonth(): String = LocalDate.now().format(DateTimeFormatter.ofPattern("M/yyyy"))

    /** Today, as dd/MM/yyyy. */
    fun getToday(): String = LocalDate.now().format(DateFormats.formatter())

    /** The day of the week of a dd/MM/yyyy date in the app's language, or "" when it is no such date. */
    fun getDayLabel(context: Context, time: String): String = try {
        LocalDate.parse(time, DateFormats.formatter()).dayOfWeek
            .getDisplayName(TextStyle.FULL, context.resources.configuration.locales[0])
    } catch (e: DateTimeException) {
        ""
    }
}
