package input;

/**
 * The event router a chart surface registers by default.
 */
public class DefaultEventRouter implements EventRouter {
}
