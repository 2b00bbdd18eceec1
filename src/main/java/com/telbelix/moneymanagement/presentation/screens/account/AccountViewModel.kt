/*
 * Backs the account screen's settings: it reads saved preferences into a UtilitiesState flow and
 * writes each toggle back to both the preferences and that flow. Every setter goes through one
 * helper that updates storage first and state second. Turning notifications on or off also sets
 * the sound and vibrate options to match and schedules or cancels a periodic WorkManager job for
 * monthly statistics. The constructor runs the language update, so the saved language is written
 * back as soon as the view model is created.
 */
package com.telbelix.moneymanagement.presentation.screens.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.telbelix.moneymanagement.data.worker.MonthlyStatisticWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AppPreferences
import unnamed.MonthlyStatisticWorkerManager
import unnamed.UserPreferences

class AccountViewModel(
    private val appPreferences: AppPreferences,
    private val userPreferences: UserPreferences,
    private val monthlyStatisticWorkerManager: MonthlyStatisticWorkerManager
) : ViewModel() {

    /**
     * Starts from a default UtilitiesState; it mirrors storage only after
     * loadUtilitiesSettingsStatus runs or a setter is called.
     */
    val utilitiesState = MutableStateFlow(UtilitiesState())

    val isPremiumAccountState = MutableStateFlow(false)

    /**
     * Reads userPreferences again on every access rather than caching, so it always reflects the
     * stored values.
     */
    val userNameAndEmail: Pair<String, String>
        get() {
            val userName = userPreferences.name
            val userEmail = userPreferences.email
            return Pair(userName, userEmail)
        }

    val password: String
        get() = userPreferences.password

    init {
        // Any saved language other than "en" leads updateLanguageStatus to write "vi" back, so
        // "fr" would be stored as "vi".
        appPreferences.language.also { language ->
            updateLanguageStatus(language == "en")
        }
    }

    /**
     * The preference is written before the flow is updated, so collectors never see a state that
     * storage lacks; the given lambdas capture their own value rather than reading the Boolean
     * argument.
     */
    private fun updatePreferenceAndState(
        isUpdate: Boolean,
        update: (Boolean) -> Unit,
        updateState: (UtilitiesState) -> UtilitiesState
    ) {
        update(isUpdate)
        utilitiesState.update { updateState(it) }
    }

    /**
     * Copies only these six preference fields into the current state, leaving the other fields of
     * UtilitiesState as they were.
     */
    fun loadUtilitiesSettingsStatus() {
        val isDarkMode = appPreferences.isDarkMode
        val language = appPreferences.language
        val isReceiveNotification = appPreferences.isReceiveNotification
        val isNotificationEnabled = appPreferences.isNotifyWithSound
        val isVibrationEnabled = appPreferences.isNotifyWithVibrate
        val isFingerPrintVerification = appPreferences.isFingerPrintVerification
        utilitiesState.update {
            it.copy(
                isInDarkMode = isDarkMode,
                applicationLanguage = language,
                isEnableToReceiveNotification = isReceiveNotification,
                isNotifyWithSound = isNotificationEnabled,
                isNotifyWithVibrate = isVibrationEnabled,
                isEnableFingerprintVerification = isFingerPrintVerification
            )
        }
    }

    fun updateDarkModeStatus(isEnable: Boolean) {
        updatePreferenceAndState(
            isEnable,
            update = { appPreferences.isDarkMode = isEnable },
            updateState = {
                it.copy(isInDarkMode = isEnable)
            }
        )
    }

    fun updateFingerprintVerificationStatus(isEnable: Boolean) {
        updatePreferenceAndState(
            isEnable,
            update = { appPreferences.isFingerPrintVerification = isEnable },
            updateState = {
                it.copy(isEnableFingerprintVerification = isEnable)
            }
        )
    }

    fun updateReceiveNotificationStatus(isEnable: Boolean) {
        updatePreferenceAndState(
            isEnable,
            update = { appPreferences.isReceiveNotification = isEnable },
            updateState = {
                it.copy(isEnableToReceiveNotification = isEnable)
            }
        )
        // Sound and vibrate follow the master switch, so turning notifications on also enables
        // both and turning them off disables both.
        if (isEnable) {
            updateNotifyWithSoundStatus(true)
            updateNotifyWithVibrateStatus(true)
            Timber.d("scheduleMonthlyStatisticWorker : MONTHLY_STATISTIC_WORKER")
            // First run at 08:00 on the first day of next month
            val currentDate = Calendar.getInstance()
            // From 10:30 on Jan 15 this becomes Feb 1 at 08:00; from Jan 31, adding a month gives
            // the end of February, and setting the day to 1 still gives Feb 1.
            val firstDayOfNextMonth = Calendar.getInstance().apply {
                add(Calendar.MONTH, 1)
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 8)
                set(Calendar.MINUTE, 0)
            }
            // For the Jan 15 case, the delay is about 16 days and 21.5 hours, given in
            // milliseconds.
            val initialDelay = firstDayOfNextMonth.timeInMillis - currentDate.timeInMillis
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Runs repeat every 30 days after the first, not on each calendar month's first day; a
            // failed run is retried after a linearly growing delay starting at one hour, and runs
            // need a network connection.
            val workRequest = PeriodicWorkRequest.Builder(
                MonthlyStatisticWorker::class.java,
                30,
                TimeUnit.DAYS
            )
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.HOURS)
                .build()
            // With KEEP, a job already queued under this name keeps its schedule and this new
            // request is ignored.
            WorkManager.getInstance(monthlyStatisticWorkerManager.context)
                .enqueueUniquePeriodicWork(
                    "MONTHLY_STATISTIC_WORKER",
                    ExistingPeriodicWorkPolicy.KEEP,
                    workRequest
                )
        } else {
            updateNotifyWithSoundStatus(false)
            updateNotifyWithVibrateStatus(false)
            Timber.d("cancelMonthStatisticWorker : MONTHLY_STATISTIC_WORKER")
            // Cancels by the same unique name used when enqueuing.
            WorkManager.getInstance(monthlyStatisticWorkerManager.context)
                .cancelUniqueWork("MONTHLY_STATISTIC_WORKER")
        }
    }

    fun updateLanguageStatus(isUpdate: Boolean) {
        // True selects "en" and false selects "vi"; there is no other value.
        val language = if (isUpdate) "en" else "vi"
        updatePreferenceAndState(
            isUpdate,
            update = { appPreferences.language = language },
            updateState = {
                it.copy(applicationLanguage = language)
            }
        )
    }

    fun updateNotifyWithSoundStatus(isEnable: Boolean) {
        updatePreferenceAndState(
            isEnable,
            update = { appPreferences.isNotifyWithSound = isEnable },
            updateState = {
                it.copy(isNotifyWithSound = isEnable)
            }
        )

    }

    fun updateNotifyWithVibrateStatus(isEnable: Boolean) {
        updatePreferenceAndState(
            isEnable,
            update = { appPreferences.isNotifyWithVibrate = isEnable },
            updateState = {
                it.copy(isNotifyWithVibrate = isEnable)
            }
        )
    }

    fun handleChangePasswordAction() {
        // Password change is allowed only when isAdditionLoginMethod is false, the case this code
        // treats as email and password login.
        viewModelScope.launch {
            utilitiesState.update {
                val loginMethodIsEmailAndPassword = !userPreferences.isAdditionLoginMethod
                it.copy(isAllowToChangePassword = loginMethodIsEmailAndPassword)
            }
        }
    }

}
