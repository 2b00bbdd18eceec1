package unnamed

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability

/** Asks Google Play whether a newer version of the app is out. */
class InAppUpdateRepository(context: Context) {
    private val appUpdateManager = AppUpdateManagerFactory.create(context)

    /** onUpdateAvailable with Play's answer when there is an update; otherwise, or when Play can't answer, onNoUpdate. */
    fun checkForAppUpdate(onUpdateAvailable: (AppUpdateInfo) -> Unit, onNoUpdate: () -> Unit) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) onUpdateAvailable(info) else onNoUpdate()
            }
            .addOnFailureListener { onNoUpdate() }
    }
}
