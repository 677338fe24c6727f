package observable;

/**
 * Something that redraws when asked.
 */
public interface Invalidatable {
    void refresh();
}
