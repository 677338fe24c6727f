package app.ble.command;

public class PlaceholderO {
}
