/*
 * Shows a list of HistoryItem entries in a RecyclerView using two row kinds, chosen from each
 * item's outgoing flag. getItemViewType maps the flag to a type number, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the holder back by recomputing the same
 * type, so these three must stay in agreement. Times come from formatTime and durations from
 * formatDuration.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisarel.wptrack.R

class RecordAdapter(
    private val items: List<HistoryItem>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Tek bir duruma ait verileri listelemek için RecordViewHolder
     * Gün listelemek için DayViewHolder
     */
    class RecordViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Fills the row from the record alone; the item's text is not shown in this layout.
         */
        fun bind(recItem: HistoryItem) {

            val tvDay: TextView = itemView.findViewById(R.id.tv_day)
            val tvTime: TextView = itemView.findViewById(R.id.tv_time)
            val tvT: TextView = itemView.findViewById(R.id.tv_t)

            tvDay.text = recItem.record.startTime.formatTime()
            tvTime.text = recItem.record.duration.formatDuration()
            tvT.text = recItem.record.endTime.formatTime()
        }
    }

    class DayViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(recItem: HistoryItem) {

            val tvDay: TextView = itemView.findViewById(R.id.tv_day)
            val tvF2: TextView = itemView.findViewById(R.id.tv_f2)
            val tvTime: TextView = itemView.findViewById(R.id.tv_time2)
            val tvT: TextView = itemView.findViewById(R.id.tv_t2)

            // Unlike the record row, the first column shows the item's own text rather than the
            // start time.
            tvDay.text = recItem.text
            tvF2.text = recItem.record.startTime.formatTime()
            tvTime.text = recItem.record.duration.formatDuration()
            tvT.text = recItem.record.endTime.formatTime()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Outgoing items become type 0 (day rows) and all others become type 1 (record rows).
        return if(!items[position].outgoing) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if(viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.detail_day_layout, parent, false)
            return DayViewHolder(view)
        }else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.detail_record_layout, parent, false)
            return RecordViewHolder(view)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recordItem = items[position]
        // The cast holds because onCreateViewHolder built this holder for the same type number.
        if(getItemViewType(position) == 0) {
            val viewHolder = holder as DayViewHolder
            viewHolder.bind(recordItem)
        }else {
            val viewHolder = holder as RecordViewHolder
            viewHolder.bind(recordItem)
        }
    }

}
