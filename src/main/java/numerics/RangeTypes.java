/*
 * Gives one RangeConverter for each of seven bound types: Double, Float, Integer, Long, Short,
 * Byte and Date, each a stateless constant. A static block registers them in a class-keyed map
 * when the class loads, and converterFor looks a converter up by the exact class, throwing for any
 * other type.
 */
package numerics;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The converter of each bound type the chart data supports, and the lookup by class.
 */
public final class RangeTypes {

    public static final RangeConverter<Double> DOUBLE = new RangeConverter<Double>() {
        public Double fromDouble(double value) { return value; }
        public double toDouble(Double value) { return value; }
        public Double subtract(Double a, Double b) { return a - b; }
        public Double zero() { return 0.0; }
        // Negative MAX_VALUE is the most negative finite double; Double.MIN_VALUE would be the
        // smallest positive one.
        public Double minValue() { return -Double.MAX_VALUE; }
        public Double maxValue() { return Double.MAX_VALUE; }
    };

    public static final RangeConverter<Float> FLOAT = new RangeConverter<Float>() {
        public Float fromDouble(double value) { return (float) value; }
        public double toDouble(Float value) { return value; }
        public Float subtract(Float a, Float b) { return a - b; }
        public Float zero() { return 0f; }
        public Float minValue() { return -Float.MAX_VALUE; }
        public Float maxValue() { return Float.MAX_VALUE; }
    };

    public static final RangeConverter<Integer> INTEGER = new RangeConverter<Integer>() {
        // The cast truncates toward zero and clamps: 2.9 gives 2, -2.9 gives -2, 1e10 gives
        // Integer.MAX_VALUE and NaN gives 0.
        public Integer fromDouble(double value) { return (int) value; }
        public double toDouble(Integer value) { return value; }
        // Plain int subtraction, so it wraps: Integer.MAX_VALUE minus -1 gives Integer.MIN_VALUE.
        public Integer subtract(Integer a, Integer b) { return a - b; }
        public Integer zero() { return 0; }
        public Integer minValue() { return Integer.MIN_VALUE; }
        public Integer maxValue() { return Integer.MAX_VALUE; }
    };

    public static final RangeConverter<Long> LONG = new RangeConverter<Long>() {
        public Long fromDouble(double value) { return (long) value; }
        // Longs beyond 2^53 lose precision as doubles: 2^53 + 1 converts to 2^53.
        public double toDouble(Long value) { return value; }
        public Long subtract(Long a, Long b) { return a - b; }
        public Long zero() { return 0L; }
        public Long minValue() { return Long.MIN_VALUE; }
        public Long maxValue() { return Long.MAX_VALUE; }
    };

    public static final RangeConverter<Short> SHORT = new RangeConverter<Short>() {
        // A double narrows to short through int: 40000.0 becomes int 40000, then short -25536.
        public Short fromDouble(double value) { return (short) value; }
        public double toDouble(Short value) { return value; }
        // The subtraction is done in int and narrowed back: -32768 minus 1 gives 32767.
        public Short subtract(Short a, Short b) { return (short) (a - b); }
        public Short zero() { return (short) 0; }
        public Short minValue() { return Short.MIN_VALUE; }
        public Short maxValue() { return Short.MAX_VALUE; }
    };

    public static final RangeConverter<Byte> BYTE = new RangeConverter<Byte>() {
        // Narrows the same way as for short: 200.0 becomes byte -56.
        public Byte fromDouble(double value) { return (byte) value; }
        public double toDouble(Byte value) { return value; }
        public Byte subtract(Byte a, Byte b) { return (byte) (a - b); }
        public Byte zero() { return (byte) 0; }
        public Byte minValue() { return Byte.MIN_VALUE; }
        public Byte maxValue() { return Byte.MAX_VALUE; }
    };

    /** Dates convert through their epoch milliseconds. */
    public static final RangeConverter<Date> DATE = new RangeConverter<Date>() {
        public Date fromDouble(double value) { return new Date((long) value); }
        public double toDouble(Date value) { return value.getTime(); }
        // The result is a duration held as a Date: 1000 ms minus 400 ms gives Date(600).
        public Date subtract(Date a, Date b) { return new Date(a.getTime() - b.getTime()); }
        public Date zero() { return new Date(0L); }
        public Date minValue() { return new Date(Long.MIN_VALUE); }
        public Date maxValue() { return new Date(Long.MAX_VALUE); }
    };

    /**
     * Filled once during class initialization and only read afterwards.
     */
    private static final Map<Class<?>, RangeConverter<?>> converters = new HashMap<>();

    static {
        converters.put(Double.class, DOUBLE);
        converters.put(Float.class, FLOAT);
        converters.put(Integer.class, INTEGER);
        converters.put(Long.class, LONG);
        converters.put(Short.class, SHORT);
        converters.put(Byte.class, BYTE);
        converters.put(Date.class, DATE);
    }

    private RangeTypes() {
    }

    /**
     * The converter of the exact class; throws for a type the chart data does not support.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<T>> RangeConverter<T> converterFor(Class<T> type) {
        // The lookup is by exact class, so a primitive class such as double.class, or any
        // subclass, finds no entry and throws.
        RangeConverter<T> converter = (RangeConverter<T>) converters.get(type);
        if (converter == null) {
            throw new UnsupportedOperationException("Type " + type.getSimpleName() + " is not supported");
        }
        return converter;
    }
}
