/*
 * Holds a pair of axis tick spacings of one comparable type, minor and major, with value equality.
 * equals only matches objects of exactly this class and compares both fields. hashCode combines
 * them as 31 times the minor hash plus the major hash. Both fields must be non-null before equals
 * or hashCode is called.
 */
package app.theme;

public class AxisDelta<T extends Comparable<T>> {

    /**
   * Interval between two minor ticks
   */
  public T minorDelta;

  /**
   * Interval between two major ticks
   */
  public T majorDelta;

  public AxisDelta(T minorDelta, T majorDelta) {
    this.minorDelta = minorDelta;
    this.majorDelta = majorDelta;
  }

  @Override
  public boolean equals(Object objToCompare) {
    if (this == objToCompare) {
      return true;
    }
    // getClass is compared rather than instanceof, so a subclass instance never equals an
    // AxisDelta.
    if ((objToCompare == null) || (AxisDelta.class != objToCompare.getClass())) {
      return false;
    }
    AxisDelta<?> axisDelta = (AxisDelta<?>) objToCompare;
    if (!minorDelta.equals(axisDelta.minorDelta)) {
      return false;
    }
    return majorDelta.equals(axisDelta.majorDelta);
  }

  @Override
  public int hashCode() {
    int result = minorDelta.hashCode();
    return 31 * result + majorDelta.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("AxisDelta{");
    sb.append("minorDelta=").append(minorDelta);
    sb.append(", majorDelta=").append(majorDelta);
    sb.append('}');
    return sb.toString();
  }
}
