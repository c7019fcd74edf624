package ui.reorder

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.filelist.ReorderAdapter
import com.zalrorio.lite.ui.ReorderActivity

/**
 * Drag-only reordering. Over one drag, it records the first source position and the latest target
 * position, and reports the drag once in clearView.
 */
class ReorderTouchCallback(
    callback: ReorderAdapter, var activity: Activity
) : ItemTouchHelper.Callback() {

    /**
     * Compiles only because ReorderAdapter implements ReorderListener.
     */
    val callback: ReorderListener = callback

    /**
     * This is null when the service is missing, and the !! in onSelectedChanged would then throw
     * when a drag starts.
     */
    var vibrator =
        activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    var dragFromPosition = RecyclerView.NO_POSITION
    var dragToPosition = RecyclerView.NO_POSITION

    /**
     * Define the drag and swipe directions for the RecyclerView items.
     *
     * @param recyclerView The RecyclerView instance
     * @param viewHolder   The ViewHolder for which the movement flags are being determined
     * @return The movement flags indicating the allowed drag and swipe directions
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Only ReorderViewHolder items can move, in all four directions. Other view types get 0,
        // so they can neither be dragged nor swiped.
        if (viewHolder is ReorderAdapter.ReorderViewHolder) {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags = 0 // Disable swipe
            return makeMovementFlags(dragFlags, swipeFlags)
        }
        return 0 // No movement flags for other view types
    }

    /**
     * Called when an item is moved from one position to another.
     *
     * @param recyclerView The RecyclerView instance
     * @param viewHolder   The ViewHolder of the item being moved
     * @param target       The ViewHolder of the item being replaced
     * @return True if the item moved successfully, false otherwise
     */
    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // Each onMove is one step, so only the first step sets the origin. For a drag from 2 to 3
        // to 4: from is 2 and to is 4.
        if (dragFromPosition == RecyclerView.NO_POSITION) {
            dragFromPosition = fromPosition
        }
        dragToPosition = toPosition

        callback.onItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Called when an item is swiped (not used in this implementation, but required method)
     *
     * @param viewHolder The ViewHolder that was swiped
     * @param direction  The direction of the swipe
     */
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        // Swipe is disabled for this implementation
    }

    /**
     * Called when the selected item changes.
     *
     * @param viewHolder The newly selected ViewHolder
     * @param actionState The new action state (IDLE, SWIPE, or DRAG)
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                activity as ReorderActivity
                vibrator!!.let {
                    // Both branches vibrate for 70 ms. API 26+ uses VibrationEffect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        it.vibrate(
                            VibrationEffect.createOneShot(
                                70,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        @Suppress("DEPRECATION") it.vibrate(70)
                    }
                }
            }

            ItemTouchHelper.ACTION_STATE_IDLE -> {
                activity as ReorderActivity
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ReorderAdapter.ReorderViewHolder) {
            // A drag that ends where it began has from equal to to, so onDragEnded is not called.
            if (dragFromPosition != RecyclerView.NO_POSITION && dragToPosition != RecyclerView.NO_POSITION && dragFromPosition != dragToPosition) {
                callback.onDragEnded()
            }
            // Reset before notifying so the next drag records a fresh origin.
            dragFromPosition = RecyclerView.NO_POSITION
            dragToPosition = RecyclerView.NO_POSITION
            callback.onItemReleased(viewHolder)
        }
    }

    /**
     * Interface for communication between ItemTouchHelper and the Adapter
     */
    interface ReorderListener {
        /**
         * Called when a drag ends at a different position than it started
         */
        fun onDragEnded()

        /**
         * Called when an item is moved during drag
         *
         * @param fromPosition The starting position of the dragged item
         * @param toPosition   The current position of the item
         */
        fun onItemMoved(fromPosition: Int, toPosition: Int)

        /**
         * Called on every release of a ReorderViewHolder, even when its position did not change.
         */
        fun onItemReleased(viewHolder: ReorderAdapter.ReorderViewHolder)
    }
}
