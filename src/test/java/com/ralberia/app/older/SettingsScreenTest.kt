package com.ralberia.app.older

import android.content.Intent
import android.widget.TextView
import com.ralberia.app.R
import com.ralberia.app.ui.settings.AboutUsActivity
import com.ralberia.app.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older settings screen (the profile page's settings icon opens it): About us opens the About screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Test
    fun aboutUsOpensTheAboutScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        settings.findViewById<TextView>(R.id.tvAboutUs).performClick()
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, opened.component!!.className)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, opened).setup().get()
        assertEquals("About us", about.findViewById<TextView>(R.id.tvEmail).text.toString())
    }
}
