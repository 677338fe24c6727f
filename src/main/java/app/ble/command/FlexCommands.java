package app.ble.command;

/**
 * The flex (comfort) command set of the remote control, held by FlexSettingMaps (the view-model
 * component builds one per remote-control view model); the flex commands themselves are sent by
 * SetComfortJob and FlexComfortQueryJob.
 */
public final class FlexCommands {
}
