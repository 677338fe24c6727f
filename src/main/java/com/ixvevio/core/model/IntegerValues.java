package com.ixvevio.core.model;

import java.util.Arrays;

/**
 * A growable array of int values for chart drawing (written from the callers: series updaters,
 * axis tick and label buffers). getItemsArray gives the backing array, valid up to size().
 */
public final class IntegerValues {
    private int[] items;
    private int size;

    public IntegerValues() {
        this(16);
    }

    public IntegerValues(int capacity) {
        items = new int[Math.max(capacity, 0)];
    }

    public int size() {
        return size;
    }

    public int get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of size " + size);
        }
        return items[index];
    }

    public void set(int index, int value) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of size " + size);
        }
        items[index] = value;
    }

    public void add(int value) {
        ensureCapacity(size + 1);
        items[size++] = value;
    }

    public int[] getItemsArray() {
        return items;
    }

    /** Sets the count of values, growing the array when needed; values past the old size are 0. */
    public void setSize(int newSize) {
        ensureCapacity(newSize);
        if (newSize > size) {
            Arrays.fill(items, size, newSize, 0);
        }
        size = newSize;
    }

    public void clear() {
        size = 0;
    }

    /** Clears and lets go of the backing array. */
    public void disposeItems() {
        size = 0;
        items = new int[0];
    }

    private void ensureCapacity(int capacity) {
        if (capacity > items.length) {
            items = Arrays.copyOf(items, Math.max(capacity, items.length * 2 + 1));
        }
    }
}
