/*
 * Sends tab selection events into a producer scope through a listener on the TabLayout, and
 * removes that listener once the channel is closed or cancelled.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TabSelectedFlowBlock(private val tabLayout: TabLayout) {

    suspend operator fun invoke(scope: ProducerScope<TabEvent>) {
        val listener = TabSelectionSender(scope)
        tabLayout.addOnTabSelectedListener(listener)
        scope.awaitClose { tabLayout.removeOnTabSelectedListener(listener) }
    }
}
