package observable;

/**
 * Describes an object whose cached state can be cleared.
 */
public interface Clearable {

    /** Clear cached state **/
    void clear();

}
