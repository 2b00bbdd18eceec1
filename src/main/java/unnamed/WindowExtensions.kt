package unnamed

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import com.telbelix.moneymanagement.core.navigator.NavigationActivity
import com.telbelix.moneymanagement.presentation.MainActivity

fun Window.makeStatusBarTextDark() {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = true
}

/** Lays the dialog's window out edge to edge, under transparent system bars. */
fun setupFullScreenWindow(window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}

/** Applies what the screen now on top asks of the system bars and of the bottom bar. */
fun NavigationActivity<*>.onScreenChanged() {
    val fragment = navigator.currentFragment() as? BaseFragment<*> ?: return
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = fragment.windowLightStatusBar
        isAppearanceLightNavigationBars = fragment.windowLightNavigationBar
    }
    (this as? MainActivity)?.bottomBarVisibilityState?.value = fragment.hasBottomBar
}
