package com.ixvevio.core.model;

import java.util.Arrays;

/**
 * A growable array of float values for chart drawing (written from the callers: series updaters,
 * axis tick and label buffers). getItemsArray gives the backing array, valid up to size().
 */
public final class FloatValues {
    private float[] items;
    private int size;

    public FloatValues() {
        this(16);
    }

    public FloatValues(int capacity) {
        items = new float[Math.max(capacity, 0)];
    }

    public int size() {
        return size;
    }

    public float get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of size " + size);
        }
        return items[index];
    }

    public void set(int index, float value) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of size " + size);
        }
        items[index] = value;
    }

    public void add(float value) {
        ensureCapacity(size + 1);
        items[size++] = value;
    }

    /** Appends all the given values. */
    public void add(float[] values) {
        ensureCapacity(size + values.length);
        System.arraycopy(values, 0, items, size, values.length);
        size += values.length;
    }

    public float[] getItemsArray() {
        return items;
    }

    /** Sets the count of values, growing the array when needed; values past the old size are 0. */
    public void setSize(int newSize) {
        ensureCapacity(newSize);
        if (newSize > size) {
            Arrays.fill(items, size, newSize, (float) 0);
        }
        size = newSize;
    }

    public void clear() {
        size = 0;
    }

    /** Clears and lets go of the backing array. */
    public void disposeItems() {
        size = 0;
        items = new float[0];
    }

    private void ensureCapacity(int capacity) {
        if (capacity > items.length) {
            items = Arrays.copyOf(items, Math.max(capacity, items.length * 2 + 1));
        }
    }
}
