/*
 * Holds a single int constant, TIMEOUT, equal to 0.
 */
package app.ble.command;

public class ErrorCodes {
   public static final int TIMEOUT = 0;
}
