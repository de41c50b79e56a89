package com.ralberia.app.start

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.splash.SplashActivity
import com.ralberia.stubserver.StubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the launcher tests and the start command share: the host's part, and reading the screen. */
object Launcher {
    private val http = OkHttpClient()

    /** Runs the main looper, in real time, until the condition holds (at most 15 s). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The texts a person sees on the screen, in drawing order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The texts a person sees on the activity's screen. */
    fun texts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    /** Opens a screen with the plain intent the program sends for it. */
    fun <T : Activity> open(type: Class<T>): T = start(type, Intent(RuntimeEnvironment.getApplication(), type))

    /** Opens the screen that the activity started last, with the intent it sent. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return start(type, intent)
    }

    private val controllers = java.util.WeakHashMap<Activity, ActivityController<*>>()

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get()

    /** The view under the root that shows this text, or null. */
    fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the view under the root that shows this text; it must have a click listener. */
    fun click(root: View, text: String) = check(viewWithText(root, text)!!.performClick()) { "nothing hears $text" }

    /** A control as a person finds it: shown, with a size a finger can hit on the screen. */
    fun <T : View> sized(control: T): T = control.also { check(it.isShown && it.width > 0 && it.height > 0) { "no size on the screen" } }

    /** The screen of the dialog shown last (alert, bottom sheet or dialog fragment). */
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The host's part of binding: the billing service answers the screens that bind it (the older home binds ui/query's). */
    fun billingServiceForBinding(type: Class<out Service> = BillingClientService::class.java) {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, type)
        val service = Robolectric.buildService(type, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, service.onBind(intent))
    }

    /** The home as the launcher opens it for this signed-in account, its welcome pages already seen. */
    fun openHome(token: String): MainActivityNew {
        PreferencesHelper.write("auth_token", token)
        PreferencesHelper.write("_is_welcome_shown", true)
        val splash = open(SplashActivity::class.java)
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return follow(splash, MainActivityNew::class.java)
    }

    /** Calls the stand-in server as another client would; answers the JSON body. */
    fun call(server: StubServer, path: String, body: JSONObject, token: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        http.newCall(request.build()).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** An account with this e-mail and password on the server; answers its token. */
    fun account(server: StubServer, email: String, password: String): String {
        val signup = call(server, "v3/signup", JSONObject()
            .put("first_name", "Asha").put("last_name", "Rao").put("gender", "female")
            .put("date_time_of_birth", "1990-08-15 07:05:00").put("place_of_birth", "Pune, Maharashtra, India")
            .put("device_type", "android").put("device_id", "device-" + System.nanoTime()))
        val token = signup.getJSONObject("meta").getString("access-token")
        call(server, "v3/link-email", JSONObject().put("email", email).put("password", password), token)
        return token
    }

    /** Runs what the main looper has due, and half a second more. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

    /** The row a list shows at this position. */
    fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** The finished screen goes, as the host destroys it. */
    fun close(screen: Activity) {
        check(screen.isFinishing) { "the screen is still open" }
        controllers.remove(screen)!!.pause().stop().destroy()
    }

    /** The system recreates the screen (rotation, process restore); answers the new one. */
    fun <T : Activity> recreate(screen: T): T {
        val controller = controllers.remove(screen)!!.recreate()
        @Suppress("UNCHECKED_CAST")
        return (controller.get() as T).also { controllers[it] = controller }
    }

    /** The child screen, finished, goes; the screen that started it gets its result and comes back to the front. */
    fun handBack(caller: Activity, child: Activity) {
        close(child)
        val back = controllers[caller]!!.pause()
        shadowOf(caller).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        back.resume()
    }
}
