/*
 * Fixed-capacity ring buffer: add writes at the tail and, when the buffer is full, overwrites the
 * oldest item, while take returns the oldest item first. mEmpty tells full from empty when head
 * and tail meet.
 */
package com.miui.webview.media;

class SlidingWindow {

    private int mCapacity;
    private Object[] mItems;
    private int mHead, mTail;
    private boolean mEmpty;

    public SlidingWindow(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Capacity wrong");
        }
        mCapacity = capacity;
        mItems = new Object[mCapacity];
        mEmpty = true;
    }

    public void add(Object item) {
        mItems[mTail] = item;
        // Example with capacity 3: adding a, b, c, d leaves d in a's slot and head at b, so take
        // returns b.
        if (!mEmpty && mHead == mTail) {
            mHead = increase(mHead);
        }
        mTail = increase(mTail);
        mEmpty = false;
    }

    public Object take() {
        if (mEmpty) {
            return null;
        }
        Object ret = mItems[mHead];
        mHead = increase(mHead);
        if (mHead == mTail) {
            mEmpty = true;
        }
        return ret;
    }

    private int increase(int i) {
        i += 1;
        if (i >= mCapacity) {
            i = 0;
        }
        return i;
    }

    public int size() {
        if (mTail == mHead) {
            return !mEmpty ? mCapacity : 0;
        }
        // For example, capacity 4 with head 3 and tail 1 gives (1+4-3)%4 = 2.
        return (mTail + mCapacity - mHead) % mCapacity;
    }

    public void clear() {
        mHead = mTail;
        mEmpty = true;
    }
}
