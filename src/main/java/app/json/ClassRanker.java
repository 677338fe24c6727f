package app.json;

/**
 * Assigns an integer rank to a class.
 */
public interface ClassRanker {
    /**
     * @param clazz class for which the rank is being checked
     * @return the rank of the class
     */
    int rank(Class clazz);
}
