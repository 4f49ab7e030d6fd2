/*
 * Supplies five pages to a ViewPager2, namely EqFragment, VbFragment, DpFragment, ElFragment and
 * SkinFragment, while tabIcons holds each page's drawable at the same index. createFragment builds
 * a fresh page and stores it in fragments, and the size of that list also sets the page count.
 * fragmentAt and getCurrentFragment look pages up through the activity's fragment manager, so
 * callers reach the instance the pager actually shows.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.ui.fragment.DpFragment
import com.obvevex.equalizer.sound.volume.ui.fragment.ElFragment
import com.obvevex.equalizer.sound.volume.ui.fragment.EqFragment
import com.obvevex.equalizer.sound.volume.ui.fragment.SkinFragment
import com.obvevex.equalizer.sound.volume.ui.fragment.VbFragment

class VpAdapterMainTab(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * FragmentStateAdapter adds its pages to this manager under the tag f plus the item id, and
     * fragmentAt relies on that tag.
     */
    private val fragmentManager = fragmentActivity.supportFragmentManager

    /**
     * These instances hold the slots until createFragment replaces each one, and the list length
     * of five fixes getItemCount.
     */
    val fragments = arrayListOf<Fragment>(
        EqFragment(),
        VbFragment(),
        DpFragment(),
        ElFragment(),
        SkinFragment()
    )

    val tabIcons = arrayListOf(
        R.drawable.icon_selector_tab_main_eq,
        R.drawable.icon_selector_tab_main_vb,
        R.drawable.icon_selector_tab_main_dp,
        R.drawable.icon_selector_tab_main_el,
        R.drawable.icon_selector_tab_main_theme
    )

    override fun createFragment(position: Int): Fragment {
        // Creates a new instance for the position and keeps it in the list.
        val fragment = when (position) {
            0 -> EqFragment()
            1 -> VbFragment()
            2 -> DpFragment()
            3 -> ElFragment()
            else -> SkinFragment()
        }
        // Overwriting the slot makes the fallback in fragmentAt return the newest instance; a
        // position outside 0 to 4 makes the set throw.
        fragments[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * The page at [position] as the pager holds it: after a recreate the pager restores its own
     * pages, which are not the ones in the list.
     */
    fun fragmentAt(position: Int): Fragment =
        fragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragments[position]

    fun getCurrentFragment(): Fragment? {
        // Every position is resolved before any check runs. The first page whose lifecycle is at
        // least RESUMED is returned, or null when none is, for example while the activity is
        // paused.
        fragments.indices.map(::fragmentAt).forEach {
            if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return it
            }
        }
        return null
    }
}
