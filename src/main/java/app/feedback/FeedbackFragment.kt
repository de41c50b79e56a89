/*
 * Checks the typed feedback, sends it through AppRepository and reports the result with a toast,
 * with the base fragment's loading indicator on while the request runs. initView must run first:
 * it stores the binding that onSubmitClick and both callbacks use, registers this fragment as the
 * binding's listener and wires the back button to MainScreen. Pending requests are cleared when
 * the view is destroyed.
 */
package app.feedback

import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import app.binding.AbstractFeedbackBinding
import app.network.AppRepository
import app.network2.ResultCallback
import com.ralberia.app.R
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.ui.home.MainScreen
import com.ralberia.base.base.BaseFragment
import es.dmoral.toasty.Toasty
import io.reactivex.disposables.CompositeDisposable

/**
 * The older home's feedback page (page 4 of ui/home/MainScreen): the text typed is sent with
 * POST feedback; back returns to the home's default page.
 */
class FeedbackFragment : BaseFragment<AbstractFeedbackBinding>(), FeedbackPresenter {

    private lateinit var binding: AbstractFeedbackBinding
    private val repository = AppRepository.getInstance()
    /**
     * Holds each send's disposable, and clearing it in onDestroyView keeps callbacks from reaching
     * a view that is gone.
     */
    private val requests = CompositeDisposable()

    override fun getLayoutId(): Int = R.layout.layout_feedback

    override fun initView(rootView: View, viewDataBinding: ViewDataBinding) {
        binding = viewDataBinding as AbstractFeedbackBinding
        binding.setListener(this)
        // Assumes the host activity is MainScreen; any other host throws a ClassCastException when
        // back is pressed.
        binding.backButton.setOnClickListener { (activity as MainScreen).resetToHome() }
    }

    override fun onSubmitClick() {
        // Trimmed first, so input of only spaces counts as empty and shows the field error without
        // sending anything.
        val feedback = binding.feedbackInput.text.toString().trim()
        if (feedback.isEmpty()) {
            binding.feedbackInput.error = "Please enter your feedback"
            return
        }
        val request = FeedbackRequest()
        request.feedback = feedback
        // Both callbacks turn this off again, so each send that gets a result hides the indicator.
        loadingObservable.value = true
        requests.add(repository.sendFeedback2(object : ResultCallback {
            override fun onSuccess(successData: Any) {
                loadingObservable.value = false
                // Only a successful send clears the field; after a failure the text stays so the
                // user can try again.
                binding.feedbackInput.setText("")
                Toasty.success(requireContext(), "Thank you for your feedback.", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(failData: Throwable) {
                loadingObservable.value = false
                Toasty.error(requireContext(), repository.describeError(failData), Toast.LENGTH_SHORT).show()
            }
        }, request))
    }

    override fun onDestroyView() {
        requests.clear()
        super.onDestroyView()
    }
}
