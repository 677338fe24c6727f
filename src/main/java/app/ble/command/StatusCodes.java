/*
 * Holds OK, the status 0 that ParsedResponseCallback treats as success.
 */
package app.ble.command;

public class StatusCodes {
   public static final int OK = 0;
}
