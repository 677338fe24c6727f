/*
 * Maps each value class to a factory that builds an empty value list of a given capacity, filled
 * once in the static block. Double and Date get subclasses that can also return primitive arrays;
 * the other five numeric classes go through the generic put helper. For every class, the legacy
 * and current factory methods return the same list type.
 */
package com.ixvevio.data.model;

import java.util.Date;
import java.util.HashMap;

import app.range.LegacyRangeList;
import app.range.RangeList;
import app.range.RangeListFactory;

/**
 * The value lists a FifoDataSeries can hold, keyed by value class.
 */
public final class FifoBufferFactory {

    /**
     * Public and mutable, so a later put for a class already present replaces its factory.
     */
    public static final HashMap<Class<?>, RangeListFactory<?>> bufferFactories = new HashMap<>();

    static {
        bufferFactories.put(Double.class, new RangeListFactory<Double>() {
            public LegacyRangeList<Double> createLegacyRangeList(int count) { return new ValueList.Doubles(count); }
            public RangeList<Double> createRangeList(int count) { return new ValueList.Doubles(count); }
        });
        bufferFactories.put(Date.class, new RangeListFactory<Date>() {
            public LegacyRangeList<Date> createLegacyRangeList(int count) { return new ValueList.Dates(count); }
            public RangeList<Date> createRangeList(int count) { return new ValueList.Dates(count); }
        });
        put(Float.class);
        put(Integer.class);
        put(Long.class);
        put(Short.class);
        put(Byte.class);
    }

    /**
     * The class is passed on so that ValueList can pick its converter to double.
     */
    private static <T extends Comparable<T>> void put(final Class<T> type) {
        bufferFactories.put(type, new RangeListFactory<T>() {
            public LegacyRangeList<T> createLegacyRangeList(int count) { return new ValueList<>(type, count); }
            public RangeList<T> createRangeList(int count) { return new ValueList<>(type, count); }
        });
    }

    private FifoBufferFactory() {
    }
}
