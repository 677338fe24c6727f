/*
 * Declares an empty serial number command class with no members.
 */
package app.ble.command;

public class SerialNumberCommand {
}
