/*
 * Feeds an expandable list from a list of group titles and a map from each title to its child
 * strings. Group positions index titles, and child positions index the list that details holds for
 * that title, so every title must be a key in details or the child lookups throw. Views passed
 * back in for reuse only get their text replaced; otherwise heading and subheading rows are
 * inflated from view bindings.
 */
package app.query

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.ralberia.app.R
import com.ralberia.app.databinding.ViewExpandableHeadingBinding
import com.ralberia.app.databinding.ViewExpandableSubheadingBinding

/**
 * Implementation of expandable list adapter
 */
class MenuListAdapter(
    private val context: Context,
    private val titles: List<String>,
    private val details: HashMap<String, List<String>>
) : BaseExpandableListAdapter() {


    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        // Throws NullPointerException when details has no entry for the title; e.g. titles [A, B]
        // with details holding only A fails for listPosition 1.
        return details[titles[listPosition]]!![expandedListPosition]
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Ids restart at zero in every group, so a child id identifies a child only together with
        // its group.
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView = convertView
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        if (convertView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent; a recycled row skips this and only gets new text.
            convertView = ViewExpandableSubheadingBinding.inflate(layoutInflater).root
        }
        val expandedListTextView = convertView.findViewById<TextView>(R.id.tv_expandable_subheading)
        expandedListTextView.text = expandedListText
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        return details[titles[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return titles[listPosition]
    }

    override fun getGroupCount(): Int {
        return titles.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView = convertView
        val listTitle = getGroup(listPosition) as String
        if (convertView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = ViewExpandableHeadingBinding.inflate(layoutInflater).root
        }
        val listTitleTextView = convertView.findViewById<TextView>(R.id.expandable_heading)
        // Bold is reapplied on every bind, so a reused heading view always ends up bold.
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
