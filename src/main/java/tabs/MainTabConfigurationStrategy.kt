/*
 * Gives each tab produced by TabLayoutMediator the icon stored at the same position in the main
 * activity's tab adapter.
 */
package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity

/**
 * Each main tab shows its page's icon.
 */
class MainTabConfigurationStrategy(private val activity: MainActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The position indexes tabIcons directly, so the adapter needs an icon for every tab
        // position.
        tab.setIcon(activity.tabAdapter.tabIcons[position])
    }
}
