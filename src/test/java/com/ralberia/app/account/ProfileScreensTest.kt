package com.ralberia.app.account

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.canhub.cropper.CropImage
import com.ralberia.app.R
import com.ralberia.app.StandInBackend
import com.ralberia.app.start.Launcher
import com.ralberia.app.ui.dashboard.SubscriptionInfoActivity
import com.ralberia.app.ui.dashboard.fragments.QueryInfoGoldActivity
import com.ralberia.app.ui.profile.BirthProfileActivity
import com.ralberia.app.ui.profile.EditProfileActivity
import com.ralberia.app.ui.profile.SubscribedInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The birth profile screen and the subscription bought from it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Waiting for the first name to appear means the profile has been bound before a test touches
     * the screen.
     */
    private fun openProfile(): BirthProfileActivity {
        backend.signIn()
        val profile = Launcher.open(BirthProfileActivity::class.java)
        Launcher.waitUntil { profile.findViewById<TextView>(R.id.tv_name).text == "Asha" }
        return profile
    }

    @Test
    fun theProfileShowsTheBirthDataSendsAPhotoAndACorrectionRequest() {
        val profile = openProfile()
        // The signed-up "1990-08-15 07:05:00" shows split into "1990-08-15" and "07:05:00", and
        // the place shows as "Pune, Maharashtra".
        assertTrue(Launcher.texts(profile).containsAll(listOf("Asha", "Rao", "Pune, Maharashtra", "1990-08-15", "07:05:00")))
        assertTrue(profile.findViewById<RadioButton>(R.id.radio_female).isChecked)

        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted up front, so choosing a photo does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // A real 8×8 JPEG at quality 90 in the cache dir, so the upload has bytes of a JPEG type.
        val photo = Uri.fromFile(File(app.cacheDir, "photo.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        })
        profile.findViewById<View>(R.id.img_edit_profile).performClick()
        // Picks the second entry of the photo-source dialog.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        Launcher.waitUntil { shadowOf(profile).peekNextStartedActivity() != null }
        // Two results are fed in order, each answering the next activity the profile started:
        // first the picked file list under "intent_path", then the crop result.
        val picked = Intent().putParcelableArrayListExtra("intent_path", arrayListOf(photo))
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivity, RESULT_OK, picked)
        val cropped = Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(photo, photo, null, floatArrayOf(), Rect(), 0, Rect(), 1))
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivity, RESULT_OK, cropped)
        val account = backend.server.backend().accounts().single()
        // The upload is asynchronous, so the test waits for the server to store the avatar.
        Launcher.waitUntil { account.avatar != null }
        assertEquals("image/jpeg", account.avatarType)

        profile.findViewById<View>(R.id.tvedit).performClick()
        val edit = Launcher.follow(profile, EditProfileActivity::class.java)
        val request = edit.findViewById<EditText>(R.id.edt_feedback)
        // "Time?" is short enough to be refused with the length error, so nothing reaches the
        // server.
        request.setText("Time?")
        edit.findViewById<View>(R.id.tv_send).performClick()
        assertEquals(edit.getString(R.string.invalid_profile_edit_length), request.error)
        request.setText("My birth time is 07:15, not 07:05.")
        edit.findViewById<View>(R.id.tv_send).performClick()
        Launcher.waitUntil { account.feedback.isNotEmpty() }
        // The server records the text wrapped in single quotes at the start of the feedback entry.
        assertTrue(account.feedback.single().startsWith("'My birth time is 07:15, not 07:05.'"))
        Launcher.waitUntil { Launcher.dialog().findViewById<View>(R.id.tv_des_customer_care_message_confirm)?.isShown == true }
    }

    @Test
    fun subscribingFromTheProfileMakesTheAccountSubscribed() {
        // Set up before the screen opens, so billing can connect when the offer screen starts.
        Launcher.billingServiceForBinding()
        val profile = openProfile()
        Launcher.sized(profile.findViewById<View>(R.id.tv_my_subscription)).performClick()
        val offer = Launcher.follow(profile, SubscriptionInfoActivity::class.java)
        // The price text ends in "/wk" only once the SKU details have arrived.
        Launcher.waitUntil { offer.findViewById<TextView>(R.id.tv_sub_price).text.endsWith("/wk") }
        assertEquals(listOf("Gold", "Save", "77%", "\$40.0", "\$9.99/wk", "Continue"), Launcher.texts(offer))
        // Scripted before the tap, so the purchase that the button launches completes as
        // PURCHASED.
        BillingStandIn.scriptPurchase(Purchase.PurchaseState.PURCHASED)
        offer.findViewById<View>(R.id.btn_continue).performClick()

        Launcher.waitUntil { shadowOf(offer).peekNextStartedActivity() != null }
        // By the time the gold screen is started, the server has already marked the account
        // subscribed.
        assertEquals("subscribed", backend.server.backend().accounts().single().customerType)
        val gold = Launcher.follow(offer, QueryInfoGoldActivity::class.java)
        assertTrue("Congratulations" in Launcher.texts(gold))
        gold.findViewById<View>(R.id.btn_continue).performClick()
        Launcher.handBack(offer, gold)
        Launcher.handBack(profile, offer)
        // The test waits for the account to hold two purchase records before checking the profile.
        Launcher.waitUntil { backend.server.backend().accounts().single().purchases.size == 2 }
        // The click is repeated until the started activity is SubscribedInfoActivity, because the
        // profile is fetched again asynchronously and the click leads elsewhere until then.
        Launcher.waitUntil { // the profile, fetched again, says subscribed
            profile.findViewById<View>(R.id.tv_my_subscription).performClick()
            shadowOf(profile).nextStartedActivity.component!!.className == SubscribedInfoActivity::class.java.name
        }
    }
}
