package app.ble.command;

public class PlaceholderQ {
}
