/*
 * Shows stored event log entries in a RecyclerView. setItems replaces the backing list and redraws
 * every row, and onCreateViewHolder inflates one row layout. onBindViewHolder then passes the
 * entry at the matching position to a LogEntryViewHolder. Each row decodes the entry's raw bytes
 * as an event DTO, maps the DTO to a DeviceEvent, and shows the event's text in a colour picked by
 * event type, next to a formatted time.
 */
package connectionlog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.action.DeviceEvent
import app.action.EventMapper
import app.log.EventLog
import app.ui.binding.LogItemBinding
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs
import com.ralnetra.sensorsafe.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ConnectionLogAdapter @Inject constructor() : RecyclerView.Adapter<ConnectionLogAdapter.LogViewHolder>() {

    /**
     * Owned by the adapter: setItems copies the caller's entries into this list instead of keeping
     * the caller's list.
     */
    private val items: MutableList<EventLog> = ArrayList()


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LogViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.list_item_log, viewGroup, false)
        return LogEntryViewHolder(view)
    }

    /**
     * The list is cleared first, so each call replaces the contents rather than appending, and an
     * empty list leaves no rows. notifyDataSetChanged rebinds every row because no per-item diff
     * is computed.
     */
    fun setItems(items: List<EventLog>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: LogViewHolder, position: Int) {
        val item = items[resolvePosition(position)]
        viewHolder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Identity mapping, so an adapter position is the index into items.
     */
    private fun resolvePosition(position: Int): Int {
        return position
    }

    /**
     * Every row uses view type 0, which is why onCreateViewHolder ignores its type argument.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    abstract class LogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: EventLog)

    }

    class LogEntryViewHolder(itemView: View) : LogViewHolder(itemView) {

        private val binding by lazy(LazyThreadSafetyMode.NONE) { LogItemBinding.bind(itemView) }


        override fun bind(item: EventLog) {
            // Protobuf parseFrom throws if the stored bytes are not a valid EventDTO, so one bad
            // entry fails the bind of its row.
            val event = EventMapper.map(DTOs.EventDTO.parseFrom(item.data))
            binding.action.text = event.toString()
            // Text colour depends on the event type; chest clip events keep the default
            var color = "#ffcc80"
            if (event is DeviceEvent.SeatConnectedEvent)
                color = "#43a047"
            else if (event is DeviceEvent.SeatConnectingEvent)
                color = "#7986cb"
            else if (event is DeviceEvent.SeatDisconnectedEvent)
                color = "#e57373"
            else if(event !is DeviceEvent.CalraZoStateEvent && event !is DeviceEvent.CalraZoUpdateEvent)
                color = "#212121"
            binding.action.setTextColor(Color.parseColor(color))
            val timestamp = item.timestamp
            binding.date.text = formatTime(timestamp)
        }

        private fun formatTime(timestamp: Long): String {
            val date = Date(timestamp)
            // A new formatter with a fixed German locale is built on each call, so a millisecond
            // timestamp prints as day, abbreviated month and 24-hour time with no year.
            val dateFormat = SimpleDateFormat("dd-MMM HH:mm", Locale.GERMANY)
            return dateFormat.format(date)
        }
    }


}
