package input;

/**
 * The surface service that routes input events between a chart's modifiers.
 */
public interface EventRouter {
}
