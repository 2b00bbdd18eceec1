package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** A tab selection change: action is "onTabSelected", "onTabUnselected" or "onTabReselected". */
class TabEvent(val tab: TabLayout.Tab?, val action: String)

/** Sends every tab selection change of a TabLayout to a flow. */
class TabSelectionSender(private val channel: SendChannel<TabEvent>) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        channel.trySend(TabEvent(tab, "onTabSelected"))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        channel.trySend(TabEvent(tab, "onTabUnselected"))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        channel.trySend(TabEvent(tab, "onTabReselected"))
    }
}

/** The tab selection changes of this TabLayout, while collected. */
fun TabLayout.tabSelectedFlow(): Flow<TabEvent> = callbackFlow { TabSelectedFlowBlock(this@tabSelectedFlow)(this) }

/** Links the tabs to the pages of viewPager; configure sets up the tab of each page. */
fun TabLayout.attachToViewPager(viewPager: ViewPager2, configure: (TabLayout.Tab, Int) -> Unit) {
    TabLayoutMediator(this, viewPager, configure).attach()
}
