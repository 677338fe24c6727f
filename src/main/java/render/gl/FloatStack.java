/*
 * A growable stack of floats that pushes and pops whole groups. push appends a buffer's values,
 * and pop moves the last buffer.length values into the caller's buffer in their original order.
 * size counts the used slots of data, which grows by doubling through ensureCapacity.
 */
package render.gl;

import java.util.EmptyStackException;

public final class FloatStack {
    //region Fields

    public int size;
    public float[] data;

    //endregion

    //region Pop & Push

    public void pop(float[] buffer) {
        // This throws without changing size when fewer than buffer.length values are stored.
        // Popping into an empty array removes nothing.
        final int size = this.size - buffer.length;
        if (size < 0) {
            throw new EmptyStackException();
        }
        this.size = size;
        System.arraycopy(data, size, buffer, 0, buffer.length);
    }

    public void push(float[] buffer) {
        final int bufferLength = buffer.length;
        // Capacity is ensured first so that the copy below never writes past the end of data.
        ensureCapacity(size + bufferLength);
        System.arraycopy(buffer, 0, data, size, bufferLength);
        size += bufferLength;
    }

    public final void ensureCapacity(int minCapacity) {
        final float[] data = this.data;
        if (data.length < minCapacity) {
            // The array grows to double its length, or to 4 from an empty array, or straight to
            // minCapacity when doubling falls short. Length 4 with minCapacity 9 gives 9, and with
            // minCapacity 6 gives 8.
            int newCapacity = (data.length == 0 ? 4 : data.length * 2);
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            if (newCapacity < size) {
                throw new IllegalArgumentException("capacity");
            }
            if (newCapacity != size) {
                if (newCapacity > 0) {
                    float[] newArray = new float[newCapacity];
                    if (size > 0) {
                        System.arraycopy(data, 0, newArray, 0, size);
                    }
                    this.data = newArray;
                } else {
                    this.data = new float[0];
                }
            }
        }
    }

    //endregion

    //region Initialization

    public FloatStack(int capacity) {
        // A capacity of 0 is allowed. The first push of 3 floats then grows data to 4, and a first
        // push of 6 grows it to 6.
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }
        data = new float[capacity];
    }

    //endregion
}
