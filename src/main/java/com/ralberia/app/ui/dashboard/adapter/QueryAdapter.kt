/*
 * Binds a list of QueryDetail items to RecyclerView rows, where each row shows exactly one of four
 * sections chosen by flags: a notification-enable prompt, a connect prompt, an unanswered query
 * with pending or progress state, or an answered query with rating and actions. Taps are passed to
 * OnQuerySelectionListener, while copy, delete and rate open bottom-sheet dialogs built on
 * mContext, and translate starts an outside activity. The update methods change the held list in
 * place and then refresh the views. Click lambdas capture the position from bind time and pass it
 * on to the listener.
 */
package com.ralberia.app.ui.dashboard.adapter

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.ralberia.app.R
import com.ralberia.app.databinding.QueryRowItemBinding
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * queries is kept as given and not copied, so add, remove and clear made here are seen by any
 * other holder of that list until removeData swaps in a new one.
 */
class QueryAdapter(
    private var mContext: Context, private var queries: ArrayList<QueryDetail>,
    private val listener: OnQuerySelectionListener
) : RecyclerView.Adapter<QueryAdapter.QueryViewHolder>() {

    /**
     * The holder keeps the generated binding so that onBindViewHolder reaches child views
     * directly.
     */
    class QueryViewHolder(val itemBinding: QueryRowItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueryViewHolder {
        val itemBinding = QueryRowItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return QueryViewHolder(itemBinding)
    }

    /**
     * Holders are recycled, so each branch below sets the visibility of all four top-level
     * sections; otherwise a row could keep a section shown for an earlier item.
     */
    override fun onBindViewHolder(viewHolder: QueryViewHolder, position: Int) {

        val query = queries[position]
        val inputSDF: SimpleDateFormat?
        var outputSDF: SimpleDateFormat?

        if (query.isFooter) {

            // Prompt rows carry no query text, and isNotification picks the notification prompt
            // over the connect prompt.
            if (query.isNotification) {
                viewHolder.itemBinding.llQueryAnswer.visibility = View.GONE
                viewHolder.itemBinding.llQuery.visibility = View.GONE
                viewHolder.itemBinding.noLogin.llConnect.visibility = View.GONE
                viewHolder.itemBinding.noNotification.llNoNotificationEnableInfo.visibility =
                    View.VISIBLE

                viewHolder.itemBinding.noNotification.tvNotificationEnable.setOnClickListener {
                    listener.onNotificationEnableClicked()
                }
                viewHolder.itemBinding.noNotification.imgLaterNotif.setOnClickListener {
                    listener.onNotificationEnableLaterClicked()
                }

            } else {
                viewHolder.itemBinding.llQueryAnswer.visibility = View.GONE
                viewHolder.itemBinding.llQuery.visibility = View.GONE
                viewHolder.itemBinding.noNotification.llNoNotificationEnableInfo.visibility =
                    View.GONE
                viewHolder.itemBinding.noLogin.llConnect.visibility = View.VISIBLE

                viewHolder.itemBinding.noLogin.tvConnect.setOnClickListener {
                    listener.onConnectCLicked()
                }
                viewHolder.itemBinding.noLogin.imgConnectLater.setOnClickListener {
                    listener.onConnectLaterClicked()
                }
            }

        } else {

            viewHolder.itemBinding.noLogin.llConnect.visibility = View.GONE
            viewHolder.itemBinding.noNotification.llNoNotificationEnableInfo.visibility = View.GONE

            // A null or empty answer puts the row in the unanswered layout, so a blank string from
            // the server counts as no answer.
            if (query.answer == null || query.answer.toString().isEmpty()) {

                viewHolder.itemBinding.llQueryAnswer.visibility = View.GONE
                viewHolder.itemBinding.llQuery.visibility = View.VISIBLE
                viewHolder.itemBinding.tvQuery.text = query.query

                if (query.isCompleted) {
                    viewHolder.itemBinding.imgPending.visibility = View.GONE
                } else {
                    viewHolder.itemBinding.imgPending.visibility = View.VISIBLE
                }


                // This check runs after the completion check, so progress wins: with isCompleted
                // false and isInProgress true, the pending icon is hidden and the progress view is
                // shown.
                if (query.isInProgress) {
                    viewHolder.itemBinding.queryInProgress.visibility = View.VISIBLE
                    viewHolder.itemBinding.imgPending.visibility = View.GONE
                } else {
                    viewHolder.itemBinding.queryInProgress.visibility = View.GONE
                }
                // The listener is set even while the icon is hidden, and it reports the position
                // from bind time, not the current adapter position.
                viewHolder.itemBinding.imgPending.setOnClickListener {
                    listener.onQueryResend(query, position)
                }

                // Both formats use the same pattern and differ only in the time zone set on the
                // output. If parsing fails, the raw asked_at string is shown as is.
                if (query.asked_at != null) {

                    inputSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    outputSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                    var date: Date?
                    try {
                        date = inputSDF.parse(query.asked_at!!)
                        val tz = Calendar.getInstance().timeZone
                        outputSDF.timeZone = tz
                        // Shifts the parsed instant by the zone's offset at that date, daylight
                        // saving included, before formatting it in that zone. In UTC+5:30,
                        // "10:00:00" shows as "15:30:00".
                        val formattedDate = outputSDF.format(date!!.time + tz.getOffset(date.time))
                        viewHolder.itemBinding.tvDate.text = formattedDate
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        viewHolder.itemBinding.tvDate.text = query.asked_at
                    }
                } else {
                    viewHolder.itemBinding.tvDate.text = ""
                }


            } else {

                viewHolder.itemBinding.llQueryAnswer.visibility = View.VISIBLE
                viewHolder.itemBinding.llQuery.visibility = View.GONE
                viewHolder.itemBinding.tvYourQuery.text = query.query
                viewHolder.itemBinding.tvAnswer.text = query.answer
                // rating is an integer score, and 0 means unrated, which shows the rate prompt
                // text.
                viewHolder.itemBinding.rbRating.rating = query.rating.toFloat()

                if (query.rating == 0) {
                    viewHolder.itemBinding.tvTextRate.visibility = View.VISIBLE
                } else {
                    viewHolder.itemBinding.tvTextRate.visibility = View.GONE
                }

                if (query.asked_at != null) {

                    inputSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                    // This two-digit day pattern is used only to choose the ordinal suffix and is
                    // replaced before the final format.
                    outputSDF = SimpleDateFormat("dd", Locale.getDefault())

                    var date: Date?
                    try {
                        date = inputSDF.parse(query.asked_at!!)
                        var formattedDate: String? = null
                        val tz = Calendar.getInstance().timeZone
                        outputSDF.timeZone = tz
                        // The day comes from the same shifted instant that is shown later, so the
                        // suffix matches the day on screen: "22" ends in 2 but not 12 and gives
                        // "22nd", "12" gives "12th", and "01" gives "1st" because the final
                        // pattern uses unpadded d.
                        val day = outputSDF.format(date!!.time + tz.getOffset(date.time))
                        // Ordinal suffix for the day of month
                        if (day.endsWith("1") and !day.endsWith("11"))
                            // The quoted letters are literal text in the pattern, so they are
                            // printed and not parsed.
                            outputSDF = SimpleDateFormat("d'st' MMM yyyy, HH:mm:ss", Locale.getDefault())
                        else if (day.endsWith("2") and !day.endsWith("12"))
                            outputSDF = SimpleDateFormat("d'nd' MMM yyyy, HH:mm:ss", Locale.getDefault())
                        else if (day.endsWith("3") and !day.endsWith("13"))
                            outputSDF = SimpleDateFormat("d'rd' MMM yyyy, HH:mm:ss", Locale.getDefault())
                        else
                            outputSDF = SimpleDateFormat("d'th' MMM yyyy, HH:mm:ss", Locale.getDefault())

                        outputSDF.timeZone = tz
                        // Uses the same offset shift as the unanswered branch, so both row
                        // types show matching times.
                        formattedDate = outputSDF.format(date.time + tz.getOffset(date.time))
                        viewHolder.itemBinding.tvDate.text = formattedDate
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        viewHolder.itemBinding.tvDate.text = query.asked_at
                    }

                } else {
                    viewHolder.itemBinding.tvDate.text = ""
                }
                // An answered query never shows the resend icon.
                viewHolder.itemBinding.imgPending.visibility = View.GONE

                // The dialog gets the holder so that it can set this row's star bar directly.
                viewHolder.itemBinding.rlRate.setOnClickListener {
                    showRateDialog(query,viewHolder,position)
                }
                viewHolder.itemBinding.imgCopy.setOnClickListener {
                    onCopyOptionSelected(query)
                }
                viewHolder.itemBinding.imgIcDelete.setOnClickListener {
                    deleteQueryConfirmation(query, position)
                }
                viewHolder.itemBinding.imgIcTranslator.setOnClickListener {
                    // The branch was entered only with a non-null answer, which the !! depends on
                    // at click time.
                    translateAnswer(query.answer!!)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return queries.size
    }

    /**
     * The item is replaced at the same index, so the positions of the other rows stay the same.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(queryDetail: QueryDetail, position: Int) {
        queries.removeAt(position)
        queries.add(position, queryDetail)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addFooterQuery(query: QueryDetail) {
        queries.add(0, query)
        notifyDataSetChanged()
    }

    /**
     * This also empties the list object that was passed in, if it is still the one held.
     */
    fun clearData() {
        queries.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(updatedqueries: ArrayList<QueryDetail>) {
        // The new items are appended after the existing ones, not put in their place, just as
        // addData does.
        this.queries.addAll(updatedqueries)

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(updatedqueries: ArrayList<QueryDetail>) {
        this.queries.addAll(updatedqueries)
        notifyDataSetChanged()
    }


    /**
     * Asks for confirmation and then copies the trimmed answer to the clipboard through AppUtils.
     */
    private fun onCopyOptionSelected(query: QueryDetail) {

        val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.bottomsheet_copy_text)

        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)!!
        val btnNo = dialog.findViewById<Button>(R.id.btn_no)!!


        btnYes.setOnClickListener {
            AppUtils.setClipboard(mContext, query.answer!!.trim())
            dialog.dismiss()
        }

        btnNo.setOnClickListener {

            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Yes only reports query.id and the position to the listener. This method leaves the list
     * unchanged, and No and the close icon just dismiss.
     */
    private fun deleteQueryConfirmation(
        query: QueryDetail, position: Int
    ) {

        val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.delete_query_confirmation)

        val btnYes = dialog.findViewById<Button>(R.id.btn_yes)!!
        val btnNo = dialog.findViewById<Button>(R.id.btn_no)!!
        val icClose = dialog.findViewById<ImageView>(R.id.ic_close)!!


        btnYes.setOnClickListener {
            listener.onDeleteQuery(query.id, position)
            dialog.dismiss()
        }

        btnNo.setOnClickListener {

            dialog.dismiss()
        }

        icClose.setOnClickListener {

            dialog.dismiss()
        }
        dialog.show()

    }

    /**
     * The dialog opens with the query's current rating. Confirming with zero stars shows a toast
     * and sends nothing.
     */
    fun showRateDialog(query: QueryDetail,holder:QueryViewHolder,position: Int) {
        val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.rate_query_dialog)

        val dialogRatingbar = dialog.findViewById<RatingBar>(R.id.dialog_ratingbar)!!
        val button = dialog.findViewById<Button>(R.id.rank_dialog_button)!!
        val cancelButton = dialog.findViewById<Button>(R.id.cancel_button)!!

        dialogRatingbar.rating = query.rating.toFloat()

        button.setOnClickListener {
            if (dialogRatingbar.rating > 0) {
                dialog.dismiss()
                listener?.let {
                    val rateRequest = RateQueryRequest()
                    rateRequest.id = query.id
                    rateRequest.rating = dialogRatingbar.rating
                    listener?.rateQuery(rateRequest,query,position)
                    // The row's bar is set right away, before the listener's work ends. The rebind
                    // that follows reads query.rating, which this method does not change.
                    holder.itemBinding.rbRating.rating = dialogRatingbar.rating
                }

            } else {
                Toast.makeText(mContext, "Please add rating", Toast.LENGTH_SHORT).show()
            }
            // This runs after both the confirm and the toast branches, so every row is rebound on
            // each press.
            notifyDataSetChanged()
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The parameter holds the answer text to translate. From API 23 it is sent as process-text
     * input, and on older versions as a plain-text share.
     */
    private fun translateAnswer(query: String) {
        val i = Intent()
        i.type = "text/plain"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            i.action = Intent.ACTION_PROCESS_TEXT
            i.putExtra(Intent.EXTRA_PROCESS_TEXT, query)
        } else {
            i.action = Intent.ACTION_SEND
            i.putExtra(Intent.EXTRA_TEXT, query)
        }

        var isTranslatorPresent = false
        val activities: MutableList<ResolveInfo> =
            mContext.packageManager.queryIntentActivities(i, 0)
        // Every resolved activity whose package name contains the translator package is started,
        // so more than one match starts more than one activity.
        for (app in activities) {
            val packname: String = app.activityInfo.packageName
            // This is a substring test, so any package name that contains the string matches.
            if (packname.contains("com.google.android.apps.translate")) {
                i.component = ComponentName(
                    app.activityInfo.packageName, app.activityInfo.name
                )
                mContext.startActivity(i)

                isTranslatorPresent = true
            }
        }

        // No translator app installed: fall back to the web translator
        if (!isTranslatorPresent) {
            // Uri.encode escapes spaces and ampersands, so the text stays one query parameter. The
            // parameters ask for an auto-detected source language and English as the target.
            var url = "https://translate.google.com/?sl=auto&tl=en&text="
            url += Uri.encode(query)
            url += "&op=translate"
            val translateIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            translateIntent.putExtra(Intent.EXTRA_TEXT, query)
            mContext.startActivity(translateIntent)
        }
    }

    /**
     * removeAt shifts every later item down by one. The rest is then copied into a new list, the
     * old list object is cleared, and the adapter keeps the copy, so an outside holder of the old
     * list sees it empty.
     */
    fun removeData(position: Int) {
        queries.removeAt(position)
        val updatedQueries = ArrayList<QueryDetail>()
        updatedQueries.addAll(queries)
        queries.clear()
        queries = updatedQueries
        notifyDataSetChanged()
    }

    /**
     * An index outside 0 until the item count throws IndexOutOfBoundsException from ArrayList.
     */
    fun getItemAtPosition(position: Int): QueryDetail {
        return queries[position]
    }

    /**
     * A position of -1 is ignored. Otherwise only that row is rebound, which recomputes its
     * pending and progress icons from the new flag.
     */
    fun setQueryProgressStatus(isInProgress: Boolean, position: Int) {
        if (position != -1) {
            queries[position].isInProgress = isInProgress
            notifyItemChanged(position)
        }
    }


}
