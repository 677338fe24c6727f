/*
 * Two states telling whether an interaction has happened or not.
 */
package tooltip;

public enum InteractionState {
    INTERACTED, NOT_INTERACTED
}
