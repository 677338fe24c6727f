/*
 * Holds a single int constant, DEFAULT_FLAG, equal to 0.
 */
package app.ble.command;

public class Flags {
   public static final int DEFAULT_FLAG = 0;
}
