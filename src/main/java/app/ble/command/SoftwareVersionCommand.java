/*
 * Declares an empty software version command class with no members.
 */
package app.ble.command;

public class SoftwareVersionCommand {
}
