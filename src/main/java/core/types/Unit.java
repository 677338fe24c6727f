package core.types;

/**
 * The Unit type, returned where a function has no meaningful result.
 */
public final class Unit {
  /**
   * Shared instance returned where no value matters; toString always gives the same fixed text.
   */
  public static final Unit INSTANCE = new Unit();

  @Override
  public String toString() {
    return "kotlin.Unit";
  }
}
