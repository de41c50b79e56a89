/*
 * Supplies a caller-built list of fragments to a ViewPager2, one page per entry, in list order.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DailyHoroscopeViewPagerAdapter(fragmentActivity: FragmentActivity,private val context : Context,private val fragment : ArrayList<Fragment>) : FragmentStateAdapter(fragmentActivity) {



    override fun getItemCount(): Int {
        return fragment.size
    }

    /**
     * Hands back the list's own fragment instance instead of building one; position must lie in 0
     * until the list size, or the indexing throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragment[position]
    }
}
