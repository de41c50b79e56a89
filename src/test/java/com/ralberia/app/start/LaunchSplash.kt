/*
 * Runs the launcher screen once under Robolectric with native graphics, against a StubServer on a
 * free port. It waits for the option row, draws the window into target/splash.png and prints the
 * server address, the screen size and its visible texts. It makes no assertions; it fails only if
 * a step throws or the wait times out.
 */
package com.ralberia.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import com.ralberia.app.R
import com.ralberia.app.di.RetrofitModule
import com.ralberia.app.ui.splash.SplashActivity
import com.ralberia.stubserver.StubServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README), not part of the test suite: the host's part only. It starts the
 * stand-in server, launches the launcher under Robolectric, writes target/splash.png and prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchSplash {
    @Test
    fun start() {
        // Port 0 lets the system pick a free port; the system property points RetrofitModule at
        // the chosen address before any activity starts.
        val server = StubServer.start(0)
        System.setProperty(RetrofitModule.SERVER_SETTING, server.baseUrl())
        Launcher.billingServiceForBinding()
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // waitUntil throws "timed out" after 15 s if the option row never shows.
            Launcher.waitUntil { splash.findViewById<android.view.View>(R.id.llOption).isShown }
            val screen = splash.window.decorView
            // The bitmap takes the decor view's laid-out size; native graphics mode makes draw
            // produce real pixels.
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val file = File("target/splash.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Server: " + server.baseUrl())
            println("Screen: " + splash.javaClass.simpleName + " (" + file.path + ", " + screen.width + "x" + screen.height + ")")
            println("Shows: " + Launcher.visibleTexts(screen).joinToString(" | "))
        } finally {
            // The server stops even when waiting or drawing throws.
            server.stop()
        }
    }
}
