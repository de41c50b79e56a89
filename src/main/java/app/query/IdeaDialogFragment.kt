package app.query

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.QuestionDialogBindingBase
import app.utils.QuestionBank
import com.ralberia.app.R

/**
 * Ideas on what to ask: the sample questions of QuestionBank by topic; a picked question goes to
 * the callback and the dialog closes. Recreated by the system without a callback, it hands the
 * pick to the fragment that shows it.
 */
class IdeaDialogFragment(private val callback: QuestionCallback? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: QuestionDialogBindingBase = DataBindingUtil.inflate(inflater, R.layout.question_dialog, container, false)
        val questions = QuestionBank().getQuestionsByCategory()
        val titles = ArrayList(questions.keys)
        binding.questionLv.setAdapter(MenuListAdapter(requireContext(), titles, questions))
        binding.questionLv.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            (callback ?: parentFragment as QuestionCallback).onQuestionSelected(questions[titles[groupPosition]]!![childPosition])
            dismiss()
            true
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
