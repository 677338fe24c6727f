/*
 * Outcome of a condition check, reduced to a single matched flag. SUCCESS is a shared matched
 * instance.
 */
package app.condition;

public class ConditionResult {
    public static final ConditionResult SUCCESS = new ConditionResult(true);
    public final boolean matched;

    /**
     * Code and message are discarded, so this constructor always yields an unmatched result.
     */
    public ConditionResult(int code, String message) {
        this.matched = false;
    }

    public ConditionResult(boolean matched) {
        this.matched = matched;
    }
}
