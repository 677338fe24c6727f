/*
 * Declares an empty command class that holds no state or behaviour.
 */
package app.ble.command;

public class ModelNumberCommand {
}
