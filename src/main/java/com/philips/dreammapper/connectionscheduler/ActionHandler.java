package com.philips.dreammapper.connectionscheduler;

import java.util.List;

/**
 * Handles the local broadcasts of the actions it names; the connection scheduler's receiver
 * (ConnectionSchedulerBroadcastReceiver) routes each action to its handlers. Written from that
 * receiver.
 */
public interface ActionHandler {
    List<String> getActions();

    void onAction(String action);
}
