/*
 * Binds a list of Data items to ViewTransitRecentBinding cards: RecyclerView reads the size from
 * getItemCount, creates rows in onCreateViewHolder and fills one row per position in
 * onBindViewHolder. The adapter keeps the list it is given and reads it on each call, so items its
 * owner adds or removes appear only after a RecyclerView notify call.
 */
package com.ralberia.app.ui.transits.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralberia.app.databinding.ViewTransitRecentBinding
import com.ralberia.app.model.Data
import com.ralberia.app.ui.transits.OnTransitClickedListener
import com.bumptech.glide.Glide

import java.util.ArrayList

class TransitRecentAdapter(
    val mContext: Context,
    private val recent: ArrayList<Data>,
    private val mListener: OnTransitClickedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class ViewHolder(itemView: ViewTransitRecentBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val mBinding: ViewTransitRecentBinding = itemView
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            ViewTransitRecentBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )


    }

    override fun getItemCount(): Int {
       return recent.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mViewHolder = holder as ViewHolder
        val mData = recent[position]

        mViewHolder.mBinding.tvDate.text = mData.date
        mViewHolder.mBinding.tvTitle.text = mData.title
        mViewHolder.mBinding.tvTransitBodyPara.text = mData.short_info

        // With no image_url the view is cleared, so a recycled row drops its earlier picture;
        // otherwise the name is appended to the fixed base path.
        if (mData.image_url != null) {
            Glide.with(mContext).load(
                "https://media.example/profile-pics/original/" + mData.image_url
            ).into(mViewHolder.mBinding.imgView)
        } else {
            Glide.with(mContext).clear(mViewHolder.mBinding.imgView)
            mViewHolder.mBinding.imgView.setImageDrawable(null)
        }

        // A tap passes the bound item to gotoDetail, and the listener is replaced on each bind.
        mViewHolder.mBinding.cardMain.setOnClickListener {
            if (mListener != null) {
                mListener.gotoDetail(mData)
            }
        }

    }
}
