package licensing;

/**
 * Whether a class of the given name can be loaded.
 */
public final class ClassPresence {
    private ClassPresence() {
    }

    public static boolean isPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
