/*
 * Four mutable fields serve three jobs, chosen by how the instance was built and what view holds:
 * checking a status combination, moving a View to target offsets, and running circular buffers. In
 * the buffers topOffset is the head index and targetOffset the index mask, while leftOffset is the
 * tail in addElement but the element count in removeFirst. Each method casts view to the type it
 * expects.
 */
package app.compat;

import ui.ViewSupport;

import android.view.View;

import kotlin.collections.ArraysKt;
import player.StatusPair;
import report.ErrorReporter;

import java.util.NoSuchElementException;
import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    public int topOffset;
    public int leftOffset;
    public Object view;
    public int targetOffset;

    public ViewOffsetHelper(int topOffset, int leftOffset, int targetOffset, StatusPair statusPair) {
        super();
        this.topOffset = topOffset;
        this.leftOffset = leftOffset;
        this.targetOffset = targetOffset;
        this.view = statusPair;
    }

    /**
     * Returns true only when ErrorReporter.combine of the three offsets and the combined status
     * pair gives 2; 1, 3 and 4 give false.
     */
    public boolean isValidConfig() {
        int[] values = new int[4];
        int[] pairValues = new int[2];
        StatusPair pair = (StatusPair) this.view;
        pairValues[0] = pair.first;
        pairValues[1] = pair.second;
        int pairStatus = ErrorReporter.combine(pairValues);
        int top = this.topOffset;
        int left = this.leftOffset;
        int target = this.targetOffset;
        values[0] = top;
        values[1] = left;
        values[2] = target;
        values[3] = pairStatus;
        boolean result;
        switch(ErrorReporter.combine(values)) {
            case 1:
            case 3:
            case 4:
                result = false;
                break;
            case 2:
                result = true;
                break;
            default:
                // Any other combined status is unexpected.
                throw new NullPointerException();
        }

        return result;
    }

    // Stores the element at the tail of the circular buffer, doubling the buffer when it is full.
    public void addElement(Object element) {
        Object[] elements = (Object[])this.view;
        int tail = this.leftOffset;
        elements[tail] = element;
        tail += 1;
        int mask = this.targetOffset;
        // The mask wraps the tail only when the length is a power of two, which doubling keeps.
        // Example: length 4, head 1, tail 0; storing at 0 makes tail 1, equal to head, so the
        // buffer grows: slots 1 to 3 go to grown 0 to 2, slot 0 to grown 3, then head 0, tail 4,
        // mask 7.
        this.leftOffset = tail & mask;
        if (this.leftOffset == this.topOffset) {
            int length = elements.length;
            int wrapStart = length - this.topOffset;
            int newLength = length << 1;
            // Doubling a length of 2^30 or more overflows int to a negative value.
            if (newLength < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            } else {
                Object[] grown = new Object[newLength];
                ArraysKt.copyInto(elements, grown, 0, this.topOffset, length);
                ArraysKt.copyInto((Object[])this.view, grown, wrapStart, 0, this.topOffset);
                this.view = grown;
                this.topOffset = 0;
                this.leftOffset = length;
                this.targetOffset = newLength - 1;
            }
        }
    }

    public void applyOffsets() {
        int target = this.targetOffset;
        View targetView = (View)this.view;
        // Shifts the view so top minus topOffset equals targetOffset; for example target 10,
        // topOffset 5 and top 20 give delta -5 and a new top of 15. Horizontally it shifts until
        // left equals leftOffset.
        int topDelta = target - (targetView.getTop() - this.topOffset);
        WeakHashMap viewMap = ViewSupport.viewMap;
        targetView.offsetTopAndBottom(topDelta);
        targetView.offsetLeftAndRight(0 - (targetView.getLeft() - this.leftOffset));
    }

    // Removes and returns the head of a circular buffer of longs.
    public long removeFirst() {
        if (this.leftOffset == 0) {
            throw new NoSuchElementException();
        } else {
            int head = this.topOffset;
            long value = ((long[])this.view)[head];
            // Parses as mask & (head + 1); with mask 7 and head 7 the head wraps to 0.
            this.topOffset = this.targetOffset & head + 1;
            --this.leftOffset;
            return value;
        }
    }

    public ViewOffsetHelper() {}
}
