package app.ble.command;

public class PlaceholderP {
}
