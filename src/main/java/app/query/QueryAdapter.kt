/*
 * Binds QueryDetail rows in a RecyclerView and turns row actions into dialogs and listener calls.
 * Each row shows one of two layouts. Rows with a non-empty answer get the answered layout, with
 * answer, rating and an options menu; other rows get the question-only layout. Delete
 * confirmations and submitted ratings go to the QueryActionListener. updateItem, removeItem,
 * setQueries and addQueries change the queries list in place and redraw every row. Stored asked_at
 * text is shown shifted by the device time zone's offset.
 */
package app.query

import android.app.AlertDialog
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.ids.ViewIds
import app.utils.AndroidUtils
import app.utils.DeviceInfo

import com.ralberia.app.R
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.RateQueryRequest

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The queries list is mutated in place by the update methods, so any other holder of the same list
 * object sees those changes.
 */
class QueryAdapter(
    private val context: Context,
    private val queries: ArrayList<QueryDetail>,
    private val listener: QueryActionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps only the row view; child views are looked up by id on every bind.
     */
    inner class QueryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view: View = itemView
    }
    override fun getItemCount(): Int {
        return queries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QueryViewHolder
        val query = queries[position]
        // A null answer and an empty string both pick the question-only layout; an answer of only
        // spaces counts as answered.
        if (query.answer != null && query.answer.toString().length != 0) {
            viewHolder.view.findViewById<LinearLayout>(ViewIds.ll_answered).visibility = View.VISIBLE
            viewHolder.view.findViewById<LinearLayout>(ViewIds.ll_query_only).visibility = View.GONE
            viewHolder.view.findViewById<TextView>(ViewIds.tvQuery).text = query.query
            viewHolder.view.findViewById<TextView>(ViewIds.tvAnswer).text = query.answer
            // rating is an Int (rateQuery assigns it with toInt), widened here for the bar.
            viewHolder.view.findViewById<RatingBar>(ViewIds.rb_rate).rating = query.rating.toFloat()
            // The input format keeps the device's default zone, so parse reads the stored wall
            // time as local time. The offset added below then moves it forward by the zone's
            // difference from UTC.
            val inputFormat1: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat1: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                // A null asked_at throws NullPointerException here; the handler below then shows
                // no date.
                val utcDate: Date = inputFormat1.parse(query.asked_at!!)!!
                val cal = Calendar.getInstance()
                val tz = cal.getTimeZone()
                outputFormat1.setTimeZone(tz)
                // The offset includes daylight saving in effect at that date. With +5:30
                // (19,800,000 ms), a stored 10:00:00 is shown as 15:30:00.
                val offset: Int = tz.getOffset(utcDate.getTime())
                // A Long in milliseconds; DateFormat.format accepts any Number and treats it as
                // epoch milliseconds.
                val localdate = utcDate.getTime() + offset
                viewHolder.view.findViewById<TextView>(ViewIds.tvDate).text = outputFormat1.format(localdate)
            } catch (e: Exception) {
                e.printStackTrace()
                // If parsing fails, the raw stored text is shown unformatted.
                viewHolder.view.findViewById<TextView>(ViewIds.tvDate).text = query.asked_at
            }
            // Listeners are reset on every bind, so a recycled row's clicks act on its current
            // query and position.
            viewHolder.view.findViewById<RelativeLayout>(ViewIds.rl_rate).setOnClickListener{
                showRatingDialog(query,viewHolder,position)
            }
            viewHolder.view.findViewById<ImageView>(ViewIds.img_more).setOnClickListener{
                showOptionsDialog(query,position)
            }

        } else {
           // Unanswered rows get no rating or options listeners; their date is converted in the
           // same way as above.
           viewHolder.view.findViewById<LinearLayout>(ViewIds.ll_answered).visibility = View.GONE
           viewHolder.view.findViewById<LinearLayout>(ViewIds.ll_query_only).visibility = View.VISIBLE
            viewHolder.view.findViewById<TextView>(ViewIds.tvQueryOnly).text = query.query
            val inputFormat1: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat1: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                val utcDate: Date = inputFormat1.parse(query.asked_at!!)!!
                val cal = Calendar.getInstance()
                val tz = cal.getTimeZone()
                outputFormat1.setTimeZone(tz)
                val offset: Int = tz.getOffset(utcDate.getTime())
                val localdate = utcDate.getTime() + offset
                viewHolder.view.findViewById<TextView>(ViewIds.tvQueryDate).text = outputFormat1.format(localdate)
            } catch (e: Exception) {
                e.printStackTrace()
                viewHolder.view.findViewById<TextView>(ViewIds.tvQueryDate).text = query.asked_at
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The parent is passed for layout params but not attached to, because RecyclerView
        // attaches the row itself.
        val itemView = LayoutInflater.from(context).inflate(R.layout.query_list_row, parent, false)
        return QueryViewHolder(itemView)
    }

    /**
     * Confirming only calls listener.onQueryDelete with the id and position; this method leaves
     * the list unchanged, and removeItem is what drops a row.
     */
    fun showDeleteDialog(
        queryDetail: QueryDetail,
        position: Int
    ) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle("RalbeRia")
        alertDialog.setMessage("Do you want to delete this query?")
        alertDialog.setPositiveButton(
            "Yes"
        )
        { dialog: DialogInterface, which: Int ->
            listener.onQueryDelete(queryDetail.id, position)
            dialog.dismiss()
        }
        alertDialog.setNegativeButton(
            "No"
        )
        { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        val alert = alertDialog.create()
        alert.show()
    }

    /**
     * position must lie in 0 until queries.size, or removeAt throws IndexOutOfBoundsException
     * before anything is added.
     */
    fun updateItem(queryDetail: QueryDetail, position: Int)
    {
        queries.removeAt(position)
        queries.add(position,queryDetail)
        // Notifies a full data change rather than one item, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun setQueries(updatedqueries:ArrayList<QueryDetail>)
    {
        // updatedqueries must be a different list object from queries, because clearing first
        // would empty it as well and leave the adapter with no rows.
        queries.clear()
        queries.addAll(updatedqueries)
        notifyDataSetChanged()
    }

    fun addQueries(updatedqueries:ArrayList<QueryDetail>)
    {
        // Appends after the existing rows without checking for duplicates.
        queries.addAll(updatedqueries)
        notifyDataSetChanged()
    }

    private fun showCopyDialog(queryDetail: QueryDetail)
    {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle("RalbeRia")
        alertDialog.setMessage("Do you want to copy the answer?")
        alertDialog.setPositiveButton("Yes"
        )
        { dialogInterface: DialogInterface, i: Int ->
            AndroidUtils.copyToClipboard(context, queryDetail.answer!!.trim())
            dialogInterface.dismiss()
        }
        alertDialog.setNegativeButton(
            "No"
        )
        { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        val alert = alertDialog.create()
        alert.show()
    }

    private fun showOptionsDialog(queryDetail: QueryDetail,position: Int)
    {
       // A null answer opens no menu. The order of options fixes the indices in the when below: 0
       // Copy, 1 Translate, 2 Delete.
       if(queryDetail.answer!=null) {
           val options = arrayOf<CharSequence>("Copy", "Translate", "Delete")
           val builder: AlertDialog.Builder = AlertDialog.Builder(context)
           builder.setTitle("Select Option")
           builder.setItems(
               options
           ) { dialogInterface: DialogInterface, which: Int ->
               when (which) {
                   0 -> {
                       showCopyDialog(queryDetail)
                   }
                   1 -> {
                       translateText(queryDetail.answer!!)
                   }
                   2 -> {
                       showDeleteDialog(queryDetail, position)
                   }
               }
               dialogInterface.dismiss()
           }

           builder.show()
       }
    }

    private fun translateText(text: String?) {
        val shareIntent = Intent()
        shareIntent.type = "text/plain"
        // ACTION_PROCESS_TEXT exists from API 23 (M); on older devices a plain send intent is
        // built instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shareIntent.action = Intent.ACTION_PROCESS_TEXT
            shareIntent.putExtra(Intent.EXTRA_PROCESS_TEXT, text)
        } else {
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        }
        val pm: PackageManager = context.getPackageManager()
        // Flags of 0 list every activity that resolves the intent, and the loop then searches them
        // for a translate package.
        val activityList: List<ResolveInfo> = pm.queryIntentActivities(shareIntent, 0)
        var isTranslate = false
        // The loop does not stop at the first match; every matching activity is given the intent
        // and started.
        for (app in activityList) {
            var packageName: String? = app.activityInfo.packageName
            if (packageName!!.contains("com.google.android.apps.translate")) {
                isTranslate = true
                val activityInfo: ActivityInfo = app.activityInfo
                val name = ComponentName(
                    activityInfo.packageName,
                    activityInfo.name
                )
                shareIntent.component = name
                context.startActivity(shareIntent)
            }
        }
        // No translate app handled it: open the web translator instead
        if(!isTranslate)
        {
            // Uri.encode percent-encodes the text, so spaces and symbols survive in the query
            // string.
            var translateUrl = "https://translate.google.com/?sl=auto&tl=en&text=${Uri.encode(text)}&op=translate"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(translateUrl))
            intent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(intent)
        }
    }

    fun removeItem(position: Int)
    {
        queries.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * The dialog is 80% of the screen width; e.g. a width of 1080 gives 864.
     */
    fun showRatingDialog(query: QueryDetail,holder:QueryViewHolder, position: Int) {
        var dialog: Dialog = Dialog(context)
        val window = dialog.window
        dialog.setContentView(R.layout.rate_query_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout((0.8 * DeviceInfo.getScreenWidth(context)).toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        var ratingbar = dialog.findViewById<RatingBar>(R.id.dialog_ratingbar)
        var submit_btn = dialog.findViewById<Button>(R.id.rank_dialog_button)
        var btn_cancel = dialog.findViewById<Button>(R.id.cancel_button)
        submit_btn.setOnClickListener {
            // A rating of 0 is rejected with a toast, and the dialog stays open.
            if (ratingbar.rating > 0) {
                dialog.dismiss()
                listener?.let {
                    val request = RateQueryRequest()
                    request.setId(query.id)
                    request.setRating(ratingbar.rating)
                    // The row's bar shows the new rating at once, before submitRating has any
                    // result.
                    it.submitRating(request,query,position)
                    holder.view.findViewById<RatingBar>(ViewIds.rb_rate).rating = ratingbar.rating
                }
            } else
                Toast.makeText(
                    context,
                    "Please add rating",
                    Toast.LENGTH_SHORT
                ).show()
            // Runs whether or not a rating was accepted and rebinds every row.
            notifyDataSetChanged()

        }
        // Cancelling sends nothing and leaves the row unchanged.
        btn_cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
