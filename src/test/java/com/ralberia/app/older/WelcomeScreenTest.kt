/*
 * Tests the older WelcomeActivity: its start button must record an intent for MainScreen and
 * finish the welcome activity.
 */
package com.ralberia.app.older

import android.widget.Button
import com.ralberia.app.R
import com.ralberia.app.ui.home.MainScreen
import com.ralberia.app.ui.login.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older welcome screen's start button opens the older home (MainScreen) and takes the welcome screen away. */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {

    @Test
    fun startOpensTheHomeAndClosesTheWelcomeScreen() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btnStart).performClick()
        // nextStartedActivity takes the first recorded intent, so the start click must launch
        // MainScreen before anything else.
        assertEquals(MainScreen::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
