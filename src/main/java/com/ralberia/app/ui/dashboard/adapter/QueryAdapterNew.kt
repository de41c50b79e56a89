/*
 * Shows a list of QueryDetail rows in one of three forms: a prompt row (enable notifications or
 * connect), an answered query, or a query still waiting for an answer with its payment state.
 * onBindViewHolder picks the form from isFooter, isNotification and whether answer is non-empty,
 * then shows and hides sections of one inflated layout. Row actions open bottom sheets for copy,
 * delete confirmation, resend or delete, and rating, and the results go to
 * OnQuerySelectionListener. The adapter only edits its own list and refreshes rows; deleting,
 * resending and rating are left to that listener. The list is mutable state that the public
 * methods change in place before each refresh.
 */
package com.ralberia.app.ui.dashboard.adapter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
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
import com.ralberia.app.databinding.RowQueryItemNewBinding
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * mContext is used to inflate rows, build dialogs, copy to the clipboard and start activities. The
 * queries reference passed in is kept as is, so the add, update and clear methods change the
 * caller's ArrayList too, until removeData swaps in a copy.
 */
class QueryAdapterNew(private var mContext: Context, private var queries: ArrayList<QueryDetail>,
                      private val listener: OnQuerySelectionListener)
    : RecyclerView.Adapter<QueryAdapterNew.QueryViewHolder>()
{
    /**
     * Each holder keeps the binding for every section of the row layout, because binding only
     * toggles which section is visible and never inflates a different layout.
     */
    class QueryViewHolder(val itemBinding: RowQueryItemNewBinding): RecyclerView.ViewHolder(itemBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueryViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row view itself; the parent is
         * still passed so the row's layout params are applied.
         */
        val itemBinding = RowQueryItemNewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return QueryViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: QueryViewHolder, position: Int) {
        val queryDetail = queries[position]
        // Holders are recycled across row kinds, so each branch hides the sections of the other
        // kinds before showing its own; otherwise a reused holder would keep an old section
        // visible.
        if (queryDetail.isFooter) {
            if (queryDetail.isNotification) {
                viewHolder.itemBinding.llQueryAnswer.setVisibility(View.GONE)
                viewHolder.itemBinding.rlQueryProgress.setVisibility(View.GONE)
                viewHolder.itemBinding.noLogin.llConnect.setVisibility(View.GONE)
                viewHolder.itemBinding.noNotification.llNoNotificationEnableInfo.setVisibility(View.VISIBLE)
                // The prompt rows do no work themselves; both of their buttons only report the
                // choice to the listener.
                viewHolder.itemBinding.noNotification.tvNotificationEnable.setOnClickListener { v ->
                    listener.onNotificationEnableClicked()
                }
                viewHolder.itemBinding.noNotification.imgLaterNotif.setOnClickListener { v -> listener.onNotificationEnableLaterClicked() }
            } else {
                viewHolder.itemBinding.llQueryAnswer.setVisibility(View.GONE)
                viewHolder.itemBinding.rlQueryProgress.setVisibility(View.GONE)
                viewHolder.itemBinding.noNotification.llNoNotificationEnableInfo.setVisibility(View.GONE)
                viewHolder.itemBinding.noLogin.llConnect.setVisibility(View.VISIBLE)
                viewHolder.itemBinding.noLogin.tvConnect.setOnClickListener { v -> listener.onConnectCLicked() }
                viewHolder.itemBinding.noLogin.imgConnectLater.setOnClickListener { v -> listener.onConnectLaterClicked() }
            }
        } else {
            // A query row first hides both prompt sections, in case this holder last showed a
            // prompt row.
            viewHolder.itemBinding.noLogin.llConnect.setVisibility(View.GONE)
            viewHolder.itemBinding.noNotification.llNoNotificationEnableInfo.setVisibility(View.GONE)
            // A row counts as answered only when answer is non-null and not empty. An answer of ""
            // is shown as pending, with the progress section.
            if (queryDetail.answer != null && queryDetail.answer.toString().isNotEmpty()) {
                viewHolder.itemBinding.llQueryAnswer.setVisibility(View.VISIBLE)
                viewHolder.itemBinding.rlQueryProgress.setVisibility(View.GONE)
                viewHolder.itemBinding.tvYourQuery.setText(queryDetail.query)
                viewHolder.itemBinding.tvAnswer.setText(queryDetail.answer)
                viewHolder.itemBinding.rbRating.setRating(queryDetail.rating.toFloat())
                // A rating of 0 means the user has not rated yet, so the prompt text is shown next
                // to the empty bar.
                if (queryDetail.rating == 0) {
                    viewHolder.itemBinding.tvTextRate.setVisibility(View.VISIBLE)
                } else {
                    viewHolder.itemBinding.tvTextRate.setVisibility(View.GONE)
                }
                if (queryDetail.asked_at != null) {
                    // asked_at is read as "yyyy-MM-dd HH:mm:ss" in the default time zone. The
                    // two-digit day then picks the ordinal suffix, and the result is written with
                    // a 12-hour clock and an AM/PM marker.
                    val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val parserDate = SimpleDateFormat("dd", Locale.getDefault())
                    var formatter = SimpleDateFormat("d'th' MMM, hh:mm aa", Locale.getDefault())
                    try {
                        val date = parser.parse(queryDetail.asked_at!!)
                        val day = parserDate.format(date)
                        val cal = Calendar.getInstance()
                        val timeZone = cal.timeZone
                        // The suffix follows the last digit of the two-digit day, except for 11,
                        // 12 and 13. For example, "21" gives "st", "22" gives "nd", "03" gives
                        // "rd", "11" and "13" keep "th", and "30" keeps the default "th".
                        if (day.endsWith("1") && !day.endsWith("11")) formatter =
                            SimpleDateFormat("d'st' MMM, hh:mm aa", Locale.getDefault()) else if (day.endsWith(
                                "2"
                            ) && !day.endsWith("12")
                        ) formatter = SimpleDateFormat("d'nd' MMM, hh:mm aa", Locale.getDefault()) else if (day.endsWith(
                                "3"
                            ) && !day.endsWith("13")
                        ) formatter = SimpleDateFormat("d'rd' MMM, hh:mm aa", Locale.getDefault())
                        // The output zone is the device's default, the same zone the parser used,
                        // so the shown time equals the stored clock time.
                        formatter.setTimeZone(timeZone)
                        val formats = formatter.format(date.getTime())
                        viewHolder.itemBinding.tvDate.setText(formats)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        viewHolder.itemBinding.tvDate.setText(queryDetail.asked_at)
                    }
                }

                // These click handlers capture this bind's queryDetail and position. They stay
                // correct because every change to the list triggers a refresh that binds the rows
                // again.
                viewHolder.itemBinding.rlRate.setOnClickListener { v ->
                    showRateDialog(queryDetail, viewHolder, position)
                }
                viewHolder.itemBinding.imgCopy.setOnClickListener{ v -> onCopyOptionSelected(queryDetail)}
                viewHolder.itemBinding.imgIcDelete.setOnClickListener { v -> deleteQueryConfirmation(queryDetail, position) }
                // answer!! cannot fail here, because this branch runs only when answer is
                // non-null.
                viewHolder.itemBinding.imgIcTranslator.setOnClickListener { v -> translateAnswer(queryDetail.answer!!) }
            } else {
                // Pending query: the progress section shows the question text along with its
                // payment and flag badges.
                viewHolder.itemBinding.llQueryAnswer.setVisibility(View.GONE)
                viewHolder.itemBinding.rlQueryProgress.setVisibility(View.VISIBLE)
                viewHolder.itemBinding.tvQueryNew.setText(queryDetail.query)
                // Payment state mapping: null, "processing" and "completed" hide the warning and
                // the status text. "initiated" shows the warning with "Not paid". "failed" shows
                // the warning, the error icon and "Payment Failed". Any other value leaves these
                // views as the last bind left them.
                if (queryDetail.query_purchase_status == null) {
                    viewHolder.itemBinding.rlWarning.setVisibility(View.GONE)
                    viewHolder.itemBinding.rlQueryInfo.setVisibility(View.VISIBLE)
                    viewHolder.itemBinding.tvQueryStatus.setVisibility(View.GONE)
                } else {
                    if (queryDetail.query_purchase_status == "initiated") {
                        viewHolder.itemBinding.rlWarning.setVisibility(View.VISIBLE)
                        viewHolder.itemBinding.rlQueryInfo.setVisibility(View.VISIBLE)
                        viewHolder.itemBinding.tvQueryStatus.setVisibility(View.VISIBLE)
                        viewHolder.itemBinding.tvQueryStatus.setText("Not paid")
                        // For "initiated", the spark icon appears only when status is
                        // "inprogress", and the error icon appears otherwise. status!! throws if
                        // status is null in this state.
                        if (queryDetail.status!! == "inprogress") {
                            viewHolder.itemBinding.imgSparkStar.setVisibility(View.VISIBLE)
                            viewHolder.itemBinding.imgError.setVisibility(View.GONE)
                        } else {
                            viewHolder.itemBinding.imgSparkStar.setVisibility(View.GONE)
                            viewHolder.itemBinding.imgError.setVisibility(View.VISIBLE)
                        }
                    } else if (queryDetail.query_purchase_status == "processing") {
                        viewHolder.itemBinding.rlWarning.setVisibility(View.GONE)
                        viewHolder.itemBinding.rlQueryInfo.setVisibility(View.VISIBLE)
                        viewHolder.itemBinding.tvQueryStatus.setVisibility(View.GONE)
                    } else if (queryDetail.query_purchase_status == "failed") {
                        viewHolder.itemBinding.rlWarning.setVisibility(View.VISIBLE)
                        viewHolder.itemBinding.imgSparkStar.setVisibility(View.GONE)
                        viewHolder.itemBinding.imgError.setVisibility(View.VISIBLE)
                        viewHolder.itemBinding.rlQueryInfo.setVisibility(View.VISIBLE)
                        viewHolder.itemBinding.tvQueryStatus.setVisibility(View.VISIBLE)
                        viewHolder.itemBinding.tvQueryStatus.setText("Payment Failed")
                    } else if (queryDetail.query_purchase_status == "completed") {
                        viewHolder.itemBinding.rlWarning.setVisibility(View.GONE)
                        viewHolder.itemBinding.rlQueryInfo.setVisibility(View.VISIBLE)
                        viewHolder.itemBinding.tvQueryStatus.setVisibility(View.GONE)
                    }
                }
                // Only the exact string "yes" shows the special badge; null and any other value
                // hide it.
                if (queryDetail.is_special_query != null) {
                    if (queryDetail.is_special_query == "yes") {
                        viewHolder.itemBinding.tvSpecialQuery.setVisibility(View.VISIBLE)
                    } else {
                        viewHolder.itemBinding.tvSpecialQuery.setVisibility(View.GONE)
                    }
                } else {
                    viewHolder.itemBinding.tvSpecialQuery.setVisibility(View.GONE)
                }
                // The senior badge follows the same rule: shown only for "yes".
                if (queryDetail.for_senior_astrologer != null) {
                    if (queryDetail.for_senior_astrologer == "yes") {
                        viewHolder.itemBinding.tvSeniorGuru.setVisibility(View.VISIBLE)
                    } else {
                        viewHolder.itemBinding.tvSeniorGuru.setVisibility(View.GONE)
                    }
                } else {
                    viewHolder.itemBinding.tvSeniorGuru.setVisibility(View.GONE)
                }
                // Same date formatting as the answered branch. Here the text goes to both tvDate
                // and tvQueryDate, and the raw string is used on a parse failure.
                if (queryDetail.asked_at != null) {
                    val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val parserDate = SimpleDateFormat("dd", Locale.getDefault())
                    var formatter = SimpleDateFormat("d'th' MMM, hh:mm aa", Locale.getDefault())
                    try {
                        val date = parser.parse(queryDetail.asked_at!!)
                        val day = parserDate.format(date)
                        val cal = Calendar.getInstance()
                        val timeZone = cal.timeZone
                        if (day.endsWith("1") && !day.endsWith("11")) formatter =
                            SimpleDateFormat("d'st' MMM, hh:mm aa", Locale.getDefault()) else if (day.endsWith(
                                "2"
                            ) && !day.endsWith("12")
                        ) formatter = SimpleDateFormat("d'nd' MMM, hh:mm aa", Locale.getDefault()) else if (day.endsWith(
                                "3"
                            ) && !day.endsWith("13")
                        ) formatter = SimpleDateFormat("d'rd' MMM, hh:mm aa", Locale.getDefault())
                        formatter.setTimeZone(timeZone)
                        val formats = formatter.format(date.getTime())
                        viewHolder.itemBinding.tvDate.setText(formats)
                        viewHolder.itemBinding.tvQueryDate.setText(formats)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        viewHolder.itemBinding.tvDate.setText(queryDetail.asked_at)
                        viewHolder.itemBinding.tvQueryDate.setText(queryDetail.asked_at)
                    }
                }
                // The error icon opens the resend or delete options for this query.
                viewHolder.itemBinding.imgError.setOnClickListener { v -> showQueryOptionDialog(queryDetail, position) }
            }
        }
    }


    //on below line we are returning the size of our array list.
    override fun getItemCount(): Int {
        return queries.size
    }


    /**
     * Replaces the item at position, which must be within 0 until size or removeAt throws. The
     * whole list is then refreshed, not just that row.
     */
    fun updateData(queryDetail: QueryDetail, position: Int){
        queries.removeAt(position)
        queries.add(position, queryDetail)
        notifyDataSetChanged()

    }

    /**
     * Inserts at position, which may be 0 through size, and moves later items down one index.
     */
    fun addData(queryDetail: QueryDetail, position: Int) {
        queries.add(position, queryDetail)
        notifyDataSetChanged()
    }

    /**
     * The prompt item is inserted at index 0, so it is drawn as the first row, and every existing
     * row's position goes up by one.
     */
    fun addFooterQuery(query: QueryDetail) {
        queries.add(0, query)
        notifyDataSetChanged()
    }

    fun clearData() {
        queries.clear()
        notifyDataSetChanged()
    }

    /**
     * This overload appends the new items to the list; it does not replace the existing rows.
     */
    fun updateData(updatedqueries: ArrayList<QueryDetail> ) {
        queries.addAll(updatedqueries)
        notifyDataSetChanged()
    }

    /**
     * Does the same as updateData(list): appends the items and refreshes.
     */
    fun addData(updatedqueries: ArrayList<QueryDetail> ) {
        queries.addAll(updatedqueries)
        notifyDataSetChanged()
    }

    /**
     * Copy confirmation sheet: yes puts the trimmed answer on the clipboard through AppUtils, and
     * both buttons close the sheet. It is reachable only from answered rows, so answer is
     * non-null.
     */
    private fun onCopyOptionSelected(queryDetail: QueryDetail){
        val bottomSheetDialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.bottomsheet_copy_text)
        val yesBtn = bottomSheetDialog.findViewById<Button>(R.id.btn_yes)!!
        val noBtn = bottomSheetDialog.findViewById<Button>(R.id.btn_no)!!
        yesBtn.setOnClickListener{
            AppUtils.setClipboard(mContext, queryDetail.answer!!.trim())
            bottomSheetDialog.dismiss()
        }
        noBtn.setOnClickListener{
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Delete confirmation: yes passes the query id and bound position to the listener. This dialog
     * leaves the list unchanged, so the row stays until the list is changed through this adapter.
     */
    private fun deleteQueryConfirmation(queryDetail: QueryDetail, position: Int) {
        val bottomSheetDialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.delete_query_confirmation)
        val closeImg = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val yesBtn = bottomSheetDialog.findViewById<Button>(R.id.btn_yes)!!
        val noBtn = bottomSheetDialog.findViewById<Button>(R.id.btn_no)!!
        yesBtn.setOnClickListener { v ->
            listener.onDeleteQuery(queryDetail.id, position)
            bottomSheetDialog.dismiss()
        }
        noBtn.setOnClickListener { v -> bottomSheetDialog.dismiss() }
        closeImg.setOnClickListener { v -> bottomSheetDialog.dismiss() }
        bottomSheetDialog.show()
    }

    /**
     * Options sheet for a query with a payment problem. Resend goes straight to the listener.
     * Delete opens the confirmation sheet and then closes this one, so the confirmation stays on
     * screen.
     */
    private fun showQueryOptionDialog(queryDetail: QueryDetail, position: Int) {
        val bottomSheetDialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.popup_query_decision)


        val closeImg = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val resendBtn = bottomSheetDialog.findViewById<Button>(R.id.btn_resend_query)!!
        val deleteBtn = bottomSheetDialog.findViewById<Button>(R.id.btn_delete_query)!!


        resendBtn.setOnClickListener { v ->
            listener.onResendQuery(queryDetail, position)
            bottomSheetDialog.dismiss()
        }
        deleteBtn.setOnClickListener { v ->
            deleteQueryConfirmation(queryDetail, position)
            bottomSheetDialog.dismiss()
        }
        closeImg.setOnClickListener { v -> bottomSheetDialog.dismiss() }
        bottomSheetDialog.show()
    }


    /**
     * The rating sheet starts with the query's current rating. A rating of 0 shows a toast and
     * keeps the sheet open. A positive rating closes the sheet, sends the id and rating to the
     * listener, and sets the row's bar right away.
     */
    fun showRateDialog(query: QueryDetail,  holder: QueryViewHolder, position: Int) {
        val bottomSheetDialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.rate_query_dialog)
        val dialogRankBar: RatingBar = bottomSheetDialog.findViewById<RatingBar>(R.id.dialog_ratingbar)!!
        val rankDialogButton: Button = bottomSheetDialog.findViewById<Button>(R.id.rank_dialog_button)!!
        val noBtn = bottomSheetDialog.findViewById<Button>(R.id.cancel_button)!!
        dialogRankBar.setRating(query.rating.toFloat())
        rankDialogButton.setOnClickListener { view ->
            if (dialogRankBar.getRating() > 0) {
                bottomSheetDialog.dismiss()
                if (listener != null) {
                    val rateQueryRequest = RateQueryRequest()
                    rateQueryRequest.id = query.id
                    rateQueryRequest.rating = dialogRankBar.getRating()
                    listener.rateQuery(rateQueryRequest, query, position)
                    // The model's rating is not changed here. When notifyDataSetChanged binds the
                    // row again, the bar shows whatever rating the QueryDetail holds after
                    // rateQuery.
                    holder.itemBinding.rbRating.setRating(dialogRankBar.getRating())

                }
            } else {
                Toast.makeText(mContext, "Please add rating", Toast.LENGTH_SHORT).show()
            }
            // This runs after both outcomes, including the toast path, and redraws every row.
            notifyDataSetChanged()
        }
        noBtn.setOnClickListener { v -> bottomSheetDialog.dismiss() }
        bottomSheetDialog.show()
    }

    /**
     * Sends the answer to a translation app if one can take the intent, and opens the web page
     * otherwise. On API 23 and later the text goes as ACTION_PROCESS_TEXT, and on older versions
     * as ACTION_SEND.
     */
    private fun translateAnswer(text: String) {
        val translate = Intent()
        translate.setType("text/plain")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            translate.setAction(Intent.ACTION_PROCESS_TEXT)
            translate.putExtra(Intent.EXTRA_PROCESS_TEXT, text)
        } else {
            translate.setAction(Intent.ACTION_SEND)
            translate.putExtra(Intent.EXTRA_TEXT, text)
        }

        // Lists the activities that can handle the text intent. Each one whose package name
        // contains the Google Translate package id is given the intent as an explicit component
        // and started.
        val packages = mContext.getPackageManager().queryIntentActivities(translate, 0)
        var translateFound = false
        val it = packages.iterator()
        while (it.hasNext()) {
            val p = it.next()
            if (p.activityInfo.packageName.contains("com.google.android.apps.translate")) {
                translate.setComponent(ComponentName(p.activityInfo.packageName,
                    p.activityInfo.name))
                translateFound = true
                mContext.startActivity(translate)
            }
        }
        // If no activity matched, the text is URI-encoded into a web translate URL, with the
        // source language set to auto-detect and the target to English. That URL is opened with
        // ACTION_VIEW.
        if (!translateFound) {
            // Google Translate not found, open it
            // in the browser instead
            var urlString = "https://translate.google.com/?sl=auto&tl=en&text=" + Uri.encode(text)
            urlString += "&op=translate"
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
            browserIntent.putExtra(Intent.EXTRA_TEXT, text)
            mContext.startActivity(browserIntent)
        }
    }

    /**
     * Removes the item, then copies the rest into a new list that the adapter keeps from then on.
     * clear() runs on the old list, so the ArrayList first handed in by the caller ends up empty.
     * Only the first removal can empty the caller's list, because after that the adapter holds its
     * own copy.
     */
    fun removeData(position: Int) {
        queries.removeAt(position)
        val set = ArrayList<QueryDetail>()
        set.addAll(queries)
        queries.clear()
        queries = set
        notifyDataSetChanged()
    }

    /**
     * Returns the item as it is now stored; an index out of range throws.
     */
    fun getItemAtPosition(position: Int): QueryDetail {
        return queries.get(position)
    }


    /**
     * A position of -1 means there is no row, and nothing happens. Otherwise the flag is set on
     * the stored item and only that row is bound again.
     */
    fun setQueryProgressStatus(isInProgress: Boolean, position: Int) {
        if (position != -1) {
            val queryDetail = queries.get(position)
            queryDetail.isInProgress = isInProgress
            notifyItemChanged(position)
        }
    }



}
