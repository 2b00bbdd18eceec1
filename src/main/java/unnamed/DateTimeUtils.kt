package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the notes show them. */
object DateTimeUtils {
    /** Now, in pattern. */
    fun getCurrentDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /** day/month, and /year when a year is given. */
    fun formatDate(day: String, month: String, year: String?): String =
        if (year == null) "$day/$month" else "$day/$month/$year"
}
