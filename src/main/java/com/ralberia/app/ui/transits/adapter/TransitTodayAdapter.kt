/*
 * Turns the happingToday list into ViewTransitsBinding cards for a RecyclerView.
 * onCreateViewHolder inflates the single row type. onBindViewHolder copies short_info, date and
 * title into the row, loads the picture with Glide and sets a click that sends the item to
 * gotoDetail. getItemCount gives the list size.
 */
package com.ralberia.app.ui.transits.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralberia.app.R
import com.ralberia.app.databinding.ViewTransitsBinding
import com.ralberia.app.model.Data
import com.ralberia.app.ui.transits.OnTransitClickedListener
import com.bumptech.glide.Glide

import java.util.ArrayList

/**
 * Transit Recycler Adapter
 */
class TransitTodayAdapter(
    val mContext: Context,
    private val happingToday: ArrayList<Data>,
    private val mListener: OnTransitClickedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: ViewTransitsBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val mBinding: ViewTransitsBinding = itemView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            ViewTransitsBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ViewHolder

        val data = happingToday[position]

        h.mBinding.tvTransitBodyPara.text = data.short_info
        h.mBinding.tvDate.text = data.date
        h.mBinding.tvTitle.text = data.title

        // Every bind starts a load, and ic_profile shows until it finishes; into() on the same
        // view replaces any request the recycled row still had.
        Glide.with(mContext).load(
            "https://media.example/profile-pics/original/" + data.image_url
        )
            .placeholder(R.drawable.ic_profile)
            .into(h.mBinding.imgView)


        // holder is already smart-cast to ViewHolder by the cast above, so h and holder refer to
        // the same object.
        holder.mBinding.cardMain.setOnClickListener {
            if (mListener != null) {
                mListener.gotoDetail(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return happingToday.size
    }

}
