/*
 * Binds each HotQuestionModel in the list to a cosmic insight row: it fills in the question text,
 * loads the model's image with Glide and sets the card colour from the model's colour string. A
 * tap on the card passes that row's model to the listener's gotoDetail.
 */
package com.ralberia.app.ui.hotQuestions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralberia.app.databinding.RowCosmicInsightBinding
import com.ralberia.app.model.HotQuestionModel
import com.bumptech.glide.Glide

/**
 * Adapter for the list of hot questions, shown as cosmic insight rows.
 */
class HotQuestionAdapter(
    val mContext: Context,
    private val hotquestions: ArrayList<HotQuestionModel>,
    private val mListener: OnHotQuestionClickedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowCosmicInsightBinding = RowCosmicInsightBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return hotquestions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val mHolder = holder as ViewHolder

        val model = hotquestions.get(position)

        mHolder.mBinding.tvQuestions.text = model.hot_question

        // The image name is appended to a fixed base path, and nothing is loaded when the model
        // has no image name.
        if (model.image != null) {
            Glide.with(mContext)
                .load("https://cdn.example/profile-pics/original/" + model.image)
                .into(mHolder.mBinding.imgView)
        }
        val dataColor = ColorStateList.valueOf(Color.parseColor(model.background_color))

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse, which would fail the bind.
        mHolder.mBinding.cardMain.setCardBackgroundColor(Color.parseColor(model.background_color))

        // The lambda captures this row's model, so a tap reports the model bound at that moment.
        mHolder.mBinding.cardMain.setOnClickListener { v: View? ->
            if (mListener != null) {
                mListener.gotoDetail(model)
            }
        }
    }

    /**
     * Holds the inflated row binding so bind calls reach the row's views without looking them up
     * again.
     */
    class ViewHolder(itemView: RowCosmicInsightBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val mBinding: RowCosmicInsightBinding

        init {
            mBinding = itemView
        }
    }
}
