package observable;

/**
 * Describes a class whose data can be refreshed.
 */
public interface Refreshable {

    /** Refresh state of object **/
    void refresh();

}
