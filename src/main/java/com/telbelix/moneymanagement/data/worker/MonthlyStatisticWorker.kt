/*
 * Background job that totals the income and spending of the previous month and posts a
 * notification with both totals and the net result, but only when the network is available. The
 * notification channel is chosen from the user's sound and vibration settings. A shared RetryState
 * counts runs without network: the first three such runs ask WorkManager for a retry and the next
 * one fails. Both success and failure reset the count to 0. Dependencies come from Koin and are
 * resolved on first use.
 */
package com.telbelix.moneymanagement.data.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.screens.networkdetector.NetworkDetectorFlow
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.abs
import unnamed.NotificationHelper
import unnamed.RetryState
import unnamed.StatisticRepository
import unnamed.rawResourceUri
import unnamed.toCurrencyFormat

class MonthlyStatisticWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams),
    KoinComponent {

    val workerContext: Context = context

    /**
     * Lazy: Koin resolves each injected value the first time it is read.
     */
    private val retryState: RetryState by inject()

    private val networkDetector : NetworkDetectorFlow by inject()

    private val notificationHelper : NotificationHelper by inject()

    private val statisticRepository: StatisticRepository by inject()

    /**
     * The income and spending totals of the month monthYear ("M/yyyy", as the database keeps it),
     * read once; a month that is missing or cannot be read counts 0. Blocks the worker's thread.
     */
    private fun loadMonthTotals(monthYear: String): Pair<Double, Double> = runBlocking {
        // Finds the month whose monthYear equals the argument, then sums every income entry under
        // its id; every error callback completes with 0.0, so the awaits return zero instead of
        // throwing.
        val income = CompletableDeferred<Double>()
        statisticRepository.getStatisticByIncome({ months ->
            val id = months.firstOrNull { it.monthYear == monthYear }?.id
            if (id == null) income.complete(0.0)
            else statisticRepository.loadAllIncome(id, { income.complete(sumOfCosts(it, IncomeDetail::class.java) { d -> d.cost }) }, { income.complete(0.0) })
        }, { income.complete(0.0) })
        val spending = CompletableDeferred<Double>()
        // Spending is found by its month string directly; the callback hands over the id to load.
        statisticRepository.loadSpendingFromDate(monthYear, { id ->
            statisticRepository.loadAllSpending(id, { spending.complete(sumOfCosts(it, SpendingDetail::class.java) { d -> d.cost }) }, { spending.complete(0.0) })
        }, { spending.complete(0.0) })
        // Both requests are issued before the first await.
        income.await() to spending.await()
    }

    private fun <T> sumOfCosts(snapshot: DataSnapshot, type: Class<T>, cost: (T) -> String): Double =
        snapshot.children.mapNotNull { it.getValue(type) }.sumOf { cost(it).toDouble() }

    override fun doWork(): Result {

        Timber.d("ScheduleMonthlyStatisticWorker : Do Work")
        // Network is checked once per run; without it nothing is loaded.
        return if (networkDetector.isNetworkAvailable) {

            // The summary is of the month that has just ended: the work first runs on the 1st.
            val month = LocalDate.now().minusMonths(1)
            // "M/yyyy" gives no leading zero, so month 3 is looked up as "3/…", while the text
            // shows it padded with "MM/yyyy".
            val (income, spending) = loadMonthTotals(month.format(DateTimeFormatter.ofPattern("M/yyyy")))
            // Income 1000 and spending 1200 give -200; since only a value above 0 counts as
            // profit, zero and -200 both read as lost, and -200 is shown as 200.
            val sumOfIncomeAndSpending = income - spending
            // The word (saved or lost) carries the sign, so the amount is shown without it.
            val content = workerContext.getString(
                R.string.monthly_statistic_content,
                month.format(DateTimeFormatter.ofPattern("MM/yyyy")),
                income.toCurrencyFormat(),
                spending.toCurrencyFormat(),
                workerContext.getString(if (sumOfIncomeAndSpending > 0) R.string.profit else R.string.lost),
                abs(sumOfIncomeAndSpending).toCurrencyFormat(),
                ""
            )
            val title = workerContext.getString(R.string.monthly_statistic_title)

            val notificationContext = notificationHelper.context
            val settings = notificationHelper.settings
            val channelId: String
            val importance: Int
            val soundUri: Uri?
            val vibrate: Boolean
            // Pick the channel matching the user's sound and vibration settings
            if (settings.isSoundEnabled() && settings.isVibrationEnabled()) {
                // Android fixes a channel's sound and vibration once it is created, so each
                // combination needs its own channel id.
                channelId = "CHANNEL_ID_WITH_SOUND_AND_VIBRATION"
                importance = NotificationManagerCompat.IMPORTANCE_HIGH
                soundUri = notificationContext.rawResourceUri()
                vibrate = true
            } else if (settings.isSoundEnabled() && !settings.isVibrationEnabled()) {
                channelId = "CHANNEL_ID_WITH_SOUND_NO_VIBRATION"
                importance = NotificationManagerCompat.IMPORTANCE_HIGH
                soundUri = notificationContext.rawResourceUri()
                vibrate = false
            } else if (!settings.isSoundEnabled() && settings.isVibrationEnabled()) {
                channelId = "CHANNEL_ID_NO_SOUND_WITH_VIBRATION"
                importance = NotificationManagerCompat.IMPORTANCE_HIGH
                soundUri = null
                vibrate = true
            } else {
                // Low importance makes the notification arrive without sound.
                channelId = "CHANNEL_ID_SILENT"
                importance = NotificationManagerCompat.IMPORTANCE_LOW
                soundUri = null
                vibrate = false
            }

            // The sound attributes passed are null, so the channel's default audio attributes
            // apply to soundUri.
            val channel = NotificationChannelCompat.Builder(channelId, importance)
                .setName("EzMoney Notification")
                .setSound(soundUri, null)
                .setVibrationEnabled(vibrate)
                .build()

            // PRIORITY_HIGH stands in for channel importance on Android versions without channels.
            val notification = NotificationCompat.Builder(notificationContext, channelId)
                .setColor(ContextCompat.getColor(notificationContext, R.color.primary_color))
                .setSmallIcon(2131231039)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(
                    PendingIntent.getActivity(
                        notificationContext,
                        0,
                        Intent(notificationContext, MainActivity::class.java).apply {
                            // A fresh random action makes each Intent unequal to earlier ones, so
                            // every notification gets its own PendingIntent instead of sharing the
                            // one for request code 0.
                            action = UUID.randomUUID().toString()
                            // NEW_TASK is needed to start an activity from a non-activity context;
                            // CLEAR_TOP brings an existing MainActivity forward and closes the
                            // activities above it.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        },
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                .build()

            NotificationManagerCompat.from(notificationContext).apply {
                // Creating a channel that already exists leaves its settings unchanged.
                createNotificationChannel(channel)
                // A random id keeps each run's notification from replacing an earlier one.
                notify(UUID.randomUUID().toString().hashCode(), notification)
            }

            Timber.d("ScheduleMonthlyStatisticWorker : Do Work _ isNetworkAvailable()")
            // A successful run restores the full retry allowance for the next scheduled run.
            retryState.retryCount = 0
            Result.success()
        } else {
            Timber.d("ScheduleMonthlyStatisticWorker : Do Work _ !isNetworkAvailable()")
            val currentRetry = retryState.retryCount
            // Counts 0, 1 and 2 lead to a retry and become 1, 2 and 3; at 3 the run fails and the
            // count goes back to 0.
            if (currentRetry < 3) {
                retryState.retryCount = currentRetry + 1
                Timber.d("ScheduleMonthlyStatisticWorker : Do Work _ Retry")
                Result.retry()
            } else {
                retryState.retryCount = 0
                Timber.d("ScheduleMonthlyStatisticWorker : Do Work _ Failure")
                Result.failure()
            }
        }

    }
}
