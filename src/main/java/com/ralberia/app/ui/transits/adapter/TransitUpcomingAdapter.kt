/*
 * Fills ViewTransitUpcomingBinding cards from the upcomingTransits list for a RecyclerView.
 * onCreateViewHolder inflates the single row type. onBindViewHolder writes title, short_info and
 * date, loads the picture with Glide from a fixed base path plus image_url, and wires the card
 * click to gotoDetail with that item. getItemCount returns the list size, so an empty list shows
 * no rows.
 */
package com.ralberia.app.ui.transits.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralberia.app.R
import com.ralberia.app.databinding.ViewTransitUpcomingBinding
import com.ralberia.app.model.Data
import com.ralberia.app.ui.transits.OnTransitClickedListener
import com.bumptech.glide.Glide

import java.util.ArrayList

class TransitUpcomingAdapter(
    val mContext: Context,
    private val upcomingTransits: ArrayList<Data>,
    private val mListener: OnTransitClickedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class ViewHolder(itemView: ViewTransitUpcomingBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val mBinding: ViewTransitUpcomingBinding = itemView
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            ViewTransitUpcomingBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )


    }

    override fun getItemCount(): Int {
       return upcomingTransits.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mViewHolder = holder as ViewHolder
        val mData = upcomingTransits[position]

        mViewHolder.mBinding.tvTitle.text = mData.title
        mViewHolder.mBinding.tvTransitBodyPara.text = mData.short_info
        mViewHolder.mBinding.tvDate.text = mData.date

        // ic_profile stays in the view until Glide's load succeeds, so a recycled row does not
        // keep showing its previous picture in the meantime.
        Glide.with(mContext).load(
            "https://media.example/profile-pics/original/" + mData.image_url
        )
            .placeholder(R.drawable.ic_profile)
            .into(mViewHolder.mBinding.imgView)


        // The listener is reset on each bind so that it always gets the item this row shows now.
        mViewHolder.mBinding.cardMain.setOnClickListener {
            if (mListener != null) {
                mListener.gotoDetail(mData)
            }
        }

    }
}
