/*
 * Tests the older TermsNConditionActivity. It checks the title text and the URL last loaded in its
 * WebView, then checks that the back button finishes the activity.
 */
package com.ralberia.app.older

import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import com.ralberia.app.R
import com.ralberia.app.ui.signup.TermsNConditionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older terms screen shows the terms page under its title, and its back button closes it. */
@RunWith(RobolectricTestRunner::class)
class TermsScreenTest {

    @Test
    fun showsTheTermsPageAndClosesOnBack() {
        // setup() takes the activity through create, start and resume, so the title and WebView
        // load have already happened.
        val activity = Robolectric.buildActivity(TermsNConditionActivity::class.java).setup().get()
        assertEquals("Terms and Condition", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("http://app.example/terms_and_conditions",
            shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        activity.findViewById<ImageButton>(R.id.back).performClick()
        // isFinishing shows that finish() was called. Robolectric does not destroy the activity
        // here.
        assertTrue(activity.isFinishing)
    }
}
