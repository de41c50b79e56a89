/*
 * Binds a list of MessageModel items to RecyclerView rows, each showing a title, a shifted
 * timestamp and a greeting-prefixed message. onCreateViewHolder inflates rows and onBindViewHolder
 * fills them. It also attaches a long-press copy dialog and, for "general" messages only, an
 * ask-guru button that calls back through AskGuruListener. The adapter holds the list it is given
 * rather than a copy, and updateMessages rewrites that list in place before redrawing.
 */
package app.message

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.utils.AndroidUtils
import com.ralberia.app.R
import com.ralberia.app.model.MessageModel
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@Suppress("NAME_SHADOWING")
class MessageAdapter(
    private val mContext: Context,
    private val messages: ArrayList<MessageModel>,
    private val listener: AskGuruListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // itemView is the ViewHolder's own field.
    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Returning true marks the long press as consumed by this listener.
     */
    private fun showCopyDialog(adapter: MessageAdapter, holder: RecyclerView.ViewHolder, v: View): Boolean {
        val builder = AlertDialog.Builder(adapter.mContext)
        builder.setTitle("RalbeRia")
        builder.setMessage("Do you want to copy the Message?")

        // add the buttons
        builder.setPositiveButton("Yes")
        { dialog, which -> copyMessage(adapter, holder, dialog, which) }
        builder.setNegativeButton("No") { dialog, which -> dismissDialog(dialog, which) }

        // create and show the alert dialog
        val dialog = builder.create()
        dialog.show()
        return true
    }

    /**
     * Copies the text currently shown in the row's message view, so the clipboard gets the "Dear
     * ..." greeting line along with the body, not the raw model text. The cast holds because
     * onCreateViewHolder only creates MessageViewHolder.
     */
    private fun copyMessage(adapter: MessageAdapter, holder: RecyclerView.ViewHolder, dialog: DialogInterface, which: Int) {
        AndroidUtils.copyToClipboard(
            adapter.mContext, (holder as MessageViewHolder)
                .itemView.findViewById<TextView>(ViewIds.message).text.toString()
        )
        dialog.dismiss()
    }

    // Shifts the timestamp by the device's raw UTC offset; returns the input unchanged if it can't be parsed.
    fun formatDate(date: String): String {
        // Both formats share one pattern, so the output keeps the input's layout. currentFormat
        // has no zone set, so it parses in the device's default zone.
        val currentFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val newFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        var formattedDate = date
        try {
            val date = currentFormat.parse(date)
            val calendar: Calendar = Calendar.getInstance()
            val tz: TimeZone = calendar.timeZone

            newFormat.setTimeZone(tz)
            // The offset includes daylight saving in effect at that date; with a +5:30 offset,
            // 10:00:00 becomes 15:30:00.
            formattedDate = newFormat.format(date!!.time + tz.getOffset(date.time))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formattedDate
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes too. It
     * then redraws every row, since no per-item change is reported.
     */
    fun updateMessages(updatesMessages: ArrayList<MessageModel>) {
        messages.clear()
        messages.addAll(updatesMessages)
        notifyDataSetChanged()
    }

    /**
     * Rows are recycled, so every bind resets text, listeners and button visibility; otherwise a
     * reused row would keep values from an earlier message.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder: MessageViewHolder = holder as MessageViewHolder
        holder.itemView.findViewById<TextView>(ViewIds.messageTitle).text = messages[position].title
        holder.itemView.findViewById<TextView>(ViewIds.messageTime).text = formatDate(messages[position].created_at!!)
        val messageText =
            holder.itemView.findViewById<TextView>(ViewIds.message)
        // Prefixes the body with a greeting built from the name stored under "_user_name" in app
        // preferences, followed by a comma and a line break.
        messageText.text = "Dear " + AppPreferences.getPreferences().getString("_user_name", "") + ", \n" + messages[position].message
        // The listener sits on the row's main layout, so a long press anywhere on it opens the
        // copy dialog.
        holder.itemView.findViewById<RelativeLayout>(ViewIds.main).setOnLongClickListener { v -> showCopyDialog(this, holder, v) }
        holder.itemView.findViewById<Button>(ViewIds.btn_askguru).setOnClickListener { v -> askGuru(this, v) }
        // The match ignores case, so "General" or "GENERAL" also show the button.
        if (messages[position].type.equals("general", ignoreCase = true)) {
            holder.itemView.findViewById<Button>(ViewIds.btn_askguru).visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            holder.itemView.findViewById<Button>(ViewIds.btn_askguru).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params resolve against it.
        return MessageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.message_row, parent, false))
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Forwards the tap without saying which message was tapped.
     */
    private fun askGuru(adapter: MessageAdapter, v: View) {
        adapter.listener.onAskGuru()
    }

    override fun getItemCount(): Int {
        return messages.size
    }
}
