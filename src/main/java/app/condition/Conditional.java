/*
 * Anything that exposes a Condition, so ConditionFilter can select it.
 */
package app.condition;

public interface Conditional {
    Condition getCondition();
}
