package app.ble.command;

public class PlaceholderV {
}
