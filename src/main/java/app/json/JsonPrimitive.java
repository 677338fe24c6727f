package app.json;

import java.math.BigInteger;
import java.util.Objects;

import lf.LazyNumber;

/**
 * A class representing a JSON primitive value (a string, number or boolean).
 */
public final class JsonPrimitive extends JsonElement {
  /**
   * Never null: each constructor rejects null, so this always holds a Boolean, a Number or a
   * String.
   */
  public final Object value;

  public JsonPrimitive(Boolean bool) {
    this.value = Objects.requireNonNull(bool);
  }

  public JsonPrimitive(Number number) {
    this.value = Objects.requireNonNull(number);
  }

  public JsonPrimitive(String string) {
    this.value = Objects.requireNonNull(string);
  }

  @Override
  public boolean asBoolean() {
    // Non-boolean values go through their text, so only a string reading "true" in any letter case
    // gives true; every number gives false.
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(asString());
  }

  /**
   * Get the value of the object as a Number. This requires the value to be a Number or a String.
   */
  public Number asNumber() {
    if (value instanceof Number) {
      return (Number) value;
    } else if (value instanceof String) {
      return new LazyNumber((String) value);
    } else {
      throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
  }

  /**
   * Get the value of the object as a String. This requires the value to be a String or a boolean or
   * a Number.
   */
  public String asString() {
    if (value instanceof Number) {
      return asNumber().toString();
    } else if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    } else if (value instanceof String) {
      return (String) value;
    } else {
      throw new AssertionError("Unexpected value type: " + value.getClass());
    }
  }

  /**
   * Only whole-number box types count. Float, Double and a string of digits are not integral.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    if (primitive.value instanceof Number) {
      Number number = (Number) primitive.value;
      return number instanceof BigInteger
          || number instanceof Long
          || number instanceof Integer
          || number instanceof Short
          || number instanceof Byte;
    }
    return false;
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }
    // Integral values compare by their long value, so Integer 1 equals Long 1.
    if (isIntegral(this) && isIntegral(other)) {
      return asNumber().longValue() == other.asNumber().longValue();
    }
    // Mixed number types compare as doubles, so Integer 1 equals Double 1.0.
    if (value instanceof Number && other.value instanceof Number) {
      double a = asNumber().doubleValue();
      // Plain equality for non NaN values; two NaN values also count as equal
      double b = other.asNumber().doubleValue();
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    // A string never equals a number here: "1" and 1 are unequal.
    return value.equals(other.value);
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }
    // Equal integral values must hash alike, so the hash comes from the long value, e.g. Integer 1
    // and Long 1 both give 1.
    if (isIntegral(this)) {
      long value = asNumber().longValue();
      return (int) (value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      // doubleToLongBits gives every NaN the same bits, which keeps the hash consistent with
      // equals treating NaNs as equal.
      long value = Double.doubleToLongBits(asNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }
}
