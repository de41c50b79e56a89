/*
 * Shows question groups in an expandable list and sends the tapped question back to the caller as
 * the "QUERY" extra with RESULT_OK, then closes with a slide-down animation. onObserve loads the
 * map from QuestionListUtil and takes the group titles from its keys. The adapter and the click
 * handler both index through questionListTitle, so they must stay built from the same map. The
 * close button finishes without calling setResult, so the caller gets no question.
 */
package com.ralberia.app.ui.dashboard

import android.content.Intent
import android.widget.ExpandableListView
import androidx.activity.viewModels
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.databinding.ActivityFaqBinding
import app.query.MenuListAdapter
import com.ralberia.app.utils.QuestionListUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class IdesOnWhatToAsk : Hilt_IdesOnWhatToAsk<ActivityFaqBinding, MainViewModel>() {

    lateinit var questionDetails: HashMap<String, List<String>>
    lateinit var questionListTitle: List<String>

    private val mainViewModel by viewModels<MainViewModel>()
    var customExpandableListAdapter: MenuListAdapter? = null

    override fun getViewModel(): MainViewModel = mainViewModel

    override fun getViewBinding(): ActivityFaqBinding = ActivityFaqBinding.inflate(layoutInflater)

    override fun onObserve() {
        questionDetails = QuestionListUtil().getData()
        // Group order follows the HashMap's key iteration order, not any order set in
        // QuestionListUtil.
        questionListTitle = ArrayList(questionDetails.keys)
        customExpandableListAdapter = MenuListAdapter(this, questionListTitle, questionDetails)
        binding.questionLv.setAdapter(customExpandableListAdapter)
        binding.questionLv.setOnChildClickListener(ExpandableListView.OnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val intent = Intent()
            // The title comes from this map's own keys, so the lookup is found and the non-null
            // assertion holds.
            val questions = questionDetails[questionListTitle[groupPosition]]!!
            intent.putExtra("QUERY", questions[childPosition])
            setResult(RESULT_OK, intent)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
            false
        })

        binding.imgClose.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
    }
}
