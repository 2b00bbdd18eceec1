package unnamed

import android.content.Context

/** The context the monthly statistic work is scheduled and cancelled with. */
class MonthlyStatisticWorkerManager(val context: Context)
