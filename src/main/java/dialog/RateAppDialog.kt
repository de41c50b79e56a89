package dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.ralberia.app.R

/**
 * Asks the user to rate the app (the settings screen's "Rate us"): Rate starts Play's in-app
 * review flow, as the home screen's rate sheet does; Cancel closes the dialog.
 */
class RateAppDialog(private val mContext: Context? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottomsheet_rate_app, container, false)
        view.findViewById<Button>(R.id.rank_dialog_button).setOnClickListener {
            launchReviewFlow()
            dismiss()
        }
        view.findViewById<Button>(R.id.cancel_button).setOnClickListener { dismiss() }
        return view
    }

    private fun launchReviewFlow() {
        val activity = requireActivity()
        val manager = ReviewManagerFactory.create(mContext ?: activity)
        // Completion does not tell whether a review was left, so nothing follows it.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            }
        }
    }
}
