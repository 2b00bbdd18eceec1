package unnamed

import android.app.Activity

object ActivityUtils {
    /** Builds the activity anew, so a changed language or theme applies to it. */
    fun restart(activity: Activity) = activity.recreate()
}
