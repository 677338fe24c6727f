package observable;

/**
 * Interface for classes that notify their dependents about changes to their configuration or data.
 */
public interface ChangeNotifier {

    /** Notify dependents about change to data */
    void notifyChanged();
}
