/*
 * Declares an empty clock time command class with no members.
 */
package app.ble.command;

public class SetClockTimeCommand {
}
