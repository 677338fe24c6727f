package observable;

/**
 * Marks listeners that chart parts keep in their listener lists.
 */
public interface Observer {
}
