package app.registration.model;

public final class OptionalPair {
    public Integer count = null;
    public String label = null;

    // The arguments are ignored; both fields start out null.
    public OptionalPair(Integer count, String label, int mask) {}

    /**
     * The mask 3 has no effect; both fields stay null.
     */
    public OptionalPair() {
        this(null, null, 3);
    }
}
