/*
 * Shows notification messages in a RecyclerView, one row per MessageModel. Each row has a heading,
 * a reformatted timestamp, the message text and three buttons. The ask-guru button only forwards
 * the tap to the OnAskGuruClicked listener passed in, and it is visible only for rows whose type
 * is general. Copy opens a bottom sheet that asks before putting the trimmed message on the
 * clipboard. Translate hands the message to a translation app or, failing that, to a web page.
 * updateData swaps the whole list and redraws every row.
 */
package com.ralberia.app.ui.notification

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralberia.app.R
import com.ralberia.app.databinding.ViewNotificationBinding
import com.ralberia.app.model.MessageModel
import com.ralberia.app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * messages is reassigned by updateData, and getItemCount and each bind read whichever list is
 * current.
 */
class NotificationAdapter(
    val mContext: Context,
    private var messages: ArrayList<MessageModel>,
    private val listener: OnAskGuruClicked
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val itemBinding = ViewNotificationBinding.inflate(inflater, parent, false)
        return NotificationViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.itemBinding.tvNotificationHeading.text = messages[position].title
         // created_at must be set: a null value throws a NullPointerException as soon as the row
         // binds.
         val createdAt = messages[position].created_at!!
        holder.itemBinding.tvDateTime.text = formatDate(createdAt)
        holder.itemBinding.tvNotification.text = messages[position].message
        holder.itemBinding.btnAskGuru.setOnClickListener {
            listener.onClicked()
        }

        //show the ask guru button only for general messages
        if (messages[position].type.equals("general", ignoreCase = true)) {
            holder.itemBinding.btnAskGuru.visibility = View.VISIBLE
        }else{
            holder.itemBinding.btnAskGuru.visibility = View.GONE
        }

        holder.itemBinding.btnCopy.setOnClickListener {
            onCopyOptionSelected(messages[position])
        }
        holder.itemBinding.btnTranslate.setOnClickListener {
            // A null message throws only when translate is tapped, not when the row binds.
            translateAnswer(messages[position].message!!)
        }


    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string and picks an ordinal suffix for the day. Day 21 gives
     * 21st, 22 gives 22nd and 23 gives 23rd. Days 11, 12 and 13 fail the teen checks and keep the
     * default th, as do all other days.
     */
    fun formatDate(date: String): String{
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val dfDate = SimpleDateFormat("dd", Locale.getDefault())
        var dfDateFormat = SimpleDateFormat("d'th' MMM yyyy, HH:mm:ss", Locale.getDefault())

        try {
            // Parse the input date string to a Date object
            val parsedDate = df.parse(date)!!

            // The dd pattern pads to two digits, so day 1 is "01"; it still ends in 1 and gets st.
            val day = dfDate.format(parsedDate)
            val currentTimeZone: TimeZone = Calendar.getInstance().timeZone
            if (day.endsWith("1") && !day.endsWith("11")) {
                dfDateFormat = SimpleDateFormat("d'st' MMM yyyy, HH:mm:ss", Locale.getDefault())
            } else if (day.endsWith("2") && !day.endsWith("12")) {
                dfDateFormat = SimpleDateFormat("d'nd' MMM yyyy, HH:mm:ss", Locale.getDefault())
            } else if (day.endsWith("3") && !day.endsWith("13")) {
                dfDateFormat = SimpleDateFormat("d'rd' MMM yyyy, HH:mm:ss", Locale.getDefault())
            }
            // Formatting happens in the device's current zone, the same zone whose offset is added
            // on the next line.
            dfDateFormat.timeZone = currentTimeZone

            // The value formatted is the parsed instant plus the current zone's offset at that
            // instant. In a zone one hour ahead of UTC, that adds 3600000 ms before formatting.
            val convertedTimestamp: String = dfDateFormat.format(parsedDate.time + currentTimeZone.getOffset(parsedDate.time))
            return convertedTimestamp
        } catch (e: ParseException) {
            e.printStackTrace()
            return date
        }
    }

    class NotificationViewHolder constructor(val itemBinding: ViewNotificationBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Asks in a bottom sheet before copying; both buttons dismiss the sheet, and only yes writes
     * the trimmed message to the clipboard.
     */
    private fun onCopyOptionSelected(queryDetail: MessageModel) {
        val bottomsheet =
            BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeDarkBg)
        bottomsheet.setContentView(R.layout.bottomsheet_copy_text)
        val tvText = bottomsheet.findViewById<TextView>(R.id.tv_text)
        val btnYes = bottomsheet.findViewById<Button>(R.id.btn_yes)
        val btnNo = bottomsheet.findViewById<Button>(R.id.btn_no)

        /**
         * The views are looked up by id after setContentView, and each !! throws if the layout
         * lacks that id.
         */
        tvText!!.text = "Do you want to copy the Message?"

        btnYes!!.setOnClickListener {
            AppUtils.setClipboard(mContext, queryDetail.message!!.trim().toString())
            bottomsheet.dismiss()
        }

        btnNo!!.setOnClickListener {
            bottomsheet.dismiss()
        }
        bottomsheet.show()
    }
    /**
     * On API 23 and newer the text is sent as ACTION_PROCESS_TEXT, and on older versions as
     * ACTION_SEND. Installed activities that accept the intent are scanned for the Google
     * Translate package. A match has its component set explicitly and is started.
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
        // Each matching entry sets the flag, which turns off the browser fallback below.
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
        // When no installed activity matched, the Google Translate web page opens with automatic
        // source detection, target language en and the text URL-encoded into the query.
        if (!actionTranslate) {
            val tl = "en"
            val urlAddress = "https://translate.google.com/?sl=auto&tl=${tl}&text=${Uri.encode(text)}&op=translate"
            val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlAddress))
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            mContext.startActivity(sendIntent)
        }
    }

    /**
     * This replaces the list reference, not its contents. notifyDataSetChanged carries no
     * positions, so every visible row rebinds.
     */
    fun updateData(updatesMessages: ArrayList<MessageModel>) {
        messages = updatesMessages
        notifyDataSetChanged()
    }

}
