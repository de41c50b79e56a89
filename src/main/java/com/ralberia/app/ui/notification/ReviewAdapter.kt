/*
 * Lists user reviews, binding each ReviewData's name, message and rating into a row with copy and
 * translate buttons. Copy asks for confirmation in a platform AlertDialog before putting the
 * trimmed message on the clipboard through AppUtils. Translate follows the same route as the
 * notification adapter: an installed translation app if one is found, otherwise the web
 * translator. The list is fixed at construction, since no method here replaces it.
 */
package com.ralberia.app.ui.notification

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralberia.app.databinding.UserReviewListItemBinding
import com.ralberia.app.utils.AppUtils

class ReviewAdapter(val mContext: Context, private val messages: ArrayList<ReviewData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only ReviewViewHolder is ever created here, so the cast in onBindViewHolder always holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: UserReviewListItemBinding = UserReviewListItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ReviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReviewViewHolder).mBinding.userName.text = messages[position].name
        // After the cast on the line above, holder is smart-cast, so mBinding is reachable without
        // another cast.
        holder.mBinding.message.text = messages[position].message
        holder.mBinding.rbRate.rating = messages[position].rating

        //copy text code
        holder.mBinding.btnCopy.setOnClickListener {
            onCopyOptionSelected(messages[position])
        }
        //translate code
        holder.mBinding.btnTranslate.setOnClickListener {
            translateAnswer(messages[position].message)
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    inner class ReviewViewHolder(itemView: UserReviewListItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val mBinding: UserReviewListItemBinding = itemView


    }

    private fun onCopyOptionSelected(queryDetail: ReviewData) {
        // Both buttons dismiss the dialog; only Yes copies the trimmed message.
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("RalbeRia")
        builder.setMessage("Do you want to copy the Message?")
        builder.setPositiveButton("Yes") { dialog, which ->
            AppUtils.setClipboard(mContext, queryDetail.message.trim().toString())
            dialog.dismiss()
        }

        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Same lookup as in the notification adapter: a Google Translate activity that accepts the
     * text is launched directly. Otherwise the web translator opens with English as the target.
     */
    private fun translateAnswer(text: String) {
        var actionTranslate = false
        val sharingIntent = Intent()
        sharingIntent.type = "text/plain"

        // SDK version 23 (android 6.0) or newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sharingIntent.action = Intent.ACTION_PROCESS_TEXT
            sharingIntent.putExtra(Intent.EXTRA_PROCESS_TEXT, text)
        } else {
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        }
        for (resInfo in mContext.packageManager.queryIntentActivities(sharingIntent, 0)) {
            val packageName = resInfo.activityInfo.packageName
            if (packageName.contains("com.google.android.apps.translate")) { // action is available
                actionTranslate = true
                sharingIntent.component = ComponentName(
                    resInfo.activityInfo.packageName,
                    resInfo.activityInfo.name
                )
                mContext.startActivity(sharingIntent)
            }
        }
        // The flag stays false when no installed activity matched, and only then does the browser
        // route run.
        if (!actionTranslate) {
            val tl = "en"
            val urlAddress = "https://translate.google.com/?sl=auto&tl=${tl}&text=${Uri.encode(text)}&op=translate"
            val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlAddress))
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            mContext.startActivity(sendIntent)
        }
    }
}
