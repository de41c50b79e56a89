/*
 * Shows a list of Data items as cards, each with a date, a title, short text and a picture loaded
 * by Glide. RecyclerView asks getItemCount for the size, onCreateViewHolder for one inflated
 * ViewTransitConjunctionBinding row and onBindViewHolder to fill a row for a position. A tap on a
 * card hands that row's item to the listener's gotoDetail.
 */
package com.ralberia.app.ui.transits.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralberia.app.databinding.ViewTransitConjunctionBinding
import com.ralberia.app.model.Data
import com.ralberia.app.ui.transits.OnTransitClickedListener
import com.bumptech.glide.Glide

import java.util.ArrayList

class TransitCurrentConjunctionAdapter(
    val mContext: Context,
    private val currentConjunction: ArrayList<Data>,
    private val mListener: OnTransitClickedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class ViewHolder(itemView: ViewTransitConjunctionBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val mBinding: ViewTransitConjunctionBinding = itemView
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching the row to RecyclerView.
        return ViewHolder(
            ViewTransitConjunctionBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )


    }

    override fun getItemCount(): Int {
       return currentConjunction.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes only this ViewHolder, whatever viewType
        // is.
        val mViewHolder = holder as ViewHolder
        val mData = currentConjunction[position]

        mViewHolder.mBinding.tvDate.text = mData.date
        mViewHolder.mBinding.tvTitle.text = mData.title
        mViewHolder.mBinding.tvTransitBodyPara.text = mData.short_info

        // A null image_url clears the picture a recycled row still shows. Otherwise it is appended
        // to the fixed base, so "a.jpg" loads ".../original/a.jpg".
        if (mData.image_url != null) {
            Glide.with(mContext).load(
                "https://media.example/profile-pics/original/" + mData.image_url
            ).into(mViewHolder.mBinding.imgView)
        } else {
            Glide.with(mContext).clear(mViewHolder.mBinding.imgView)
            mViewHolder.mBinding.imgView.setImageDrawable(null)
        }

        // The listener is set on every bind and replaces the earlier one, so a recycled card
        // reports the item it shows now.
        mViewHolder.mBinding.cardMain.setOnClickListener {
            if (mListener != null) {
                mListener.gotoDetail(mData)
            }
        }

    }
}
