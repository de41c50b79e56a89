/*
 * Shows an alert dialog with two fields prefilled from the parent fragment's ProfileViewModel. On
 * Save it sends both values as a profile update on an IO thread. The server's reply replaces the
 * view model's profileData on the main thread, so its observers update, and a failure shows an
 * error toast instead. The call's disposable goes into the view model's compositeDisposable, so it
 * follows the view model's lifetime rather than the dialog's.
 */
package app.birthday

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.network2.BaseRepository
import com.ralberia.app.R
import com.ralberia.app.model.ProfileUpdateRequest
import com.ralberia.app.repository.AppWebService
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The profile page's "Edit Info": changes the birth time and place (PATCH profile). Opened from
 * BirthdayPujaFragment, whose ProfileViewModel gets the updated profile, so the page shows it.
 */
class ChangeProfileDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Scoped to the parent fragment, so this is the parent's own instance. The dialog must be
        // shown with a parent fragment, or requireParentFragment throws.
        val viewModel = ViewModelProvider(requireParentFragment())[ProfileViewModel::class.java]
        val view = layoutInflater.inflate(R.layout.dialog_change_profile, null)
        val birthTime = view.findViewById<EditText>(R.id.edtBirthDate)
        val place = view.findViewById<EditText>(R.id.edtPlace)
        // If no profile is loaded yet, both fields stay empty.
        viewModel.profileData.value?.let {
            birthTime.setText(it.date_time_of_birth)
            place.setText(it.place_of_birth)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("Edit Info")
            .setView(view)
            .setPositiveButton("Save") { _, _ ->
                val request = ProfileUpdateRequest()
                // Values are sent as typed, empty strings included, and nothing here checks them.
                request.date_time_of_birth = birthTime.text.toString()
                request.place_of_birth = place.text.toString()
                update(viewModel, request)
            }
            .setNegativeButton("Cancel", null)
            .create()
    }

    private fun update(viewModel: ProfileViewModel, request: ProfileUpdateRequest) {
        // The application context is taken now so the failure toast does not depend on the dialog,
        // which has already closed by the time the reply arrives.
        val context = requireContext().applicationContext
        val repository = BaseRepository()
        viewModel.compositeDisposable.add(
            repository.createService("https://api.horoscope-service.example/", AppWebService::class.java)
                .profileUpdate(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewModel.profileData.value = it },
                    { Toasty.error(context, repository.getFailureMessage(it), Toast.LENGTH_LONG).show() })
        )
    }
}
