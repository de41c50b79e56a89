/*
 * Pager adapter that serves a fixed, caller-built fragment list. The page count is the list size,
 * and each position returns the stored fragment at that index.
 */
package com.ralberia.app.ui.welcome

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class WelcomeViewPager(val fragmentManager: FragmentManager, var fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return fragments.size
    }
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
