package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

private const val UPDATE_REQUEST_CODE = 1001

/** Asks Google Play whether a newer version of the app is out. */
class InAppUpdateRepository(
    context: Context,
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
) {

    /** onUpdateAvailable with Play's answer when there is an update; otherwise, or when Play can't answer, onNoUpdate. */
    fun checkForAppUpdate(onUpdateAvailable: (AppUpdateInfo) -> Unit, onNoUpdate: () -> Unit) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) onUpdateAvailable(info) else onNoUpdate()
            }
            .addOnFailureListener { onNoUpdate() }
    }

    /** Opens Play's update screen over activity for the update info tells of. */
    fun startUpdateFlow(info: AppUpdateInfo, activity: Activity) {
        appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), UPDATE_REQUEST_CODE)
    }
}
