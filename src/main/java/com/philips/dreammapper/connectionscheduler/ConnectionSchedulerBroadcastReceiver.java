/*
 * Routes local broadcasts to ActionHandler objects: addReceiver indexes each handler under every
 * action it reports, getActions supplies the keys for the IntentFilter, and onReceive calls the
 * handlers registered for the incoming action in the order they were added.
 */
package com.philips.dreammapper.connectionscheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ConnectionSchedulerBroadcastReceiver extends BroadcastReceiver {
    List<ActionHandler> receivers = new ArrayList<ActionHandler>();
    HashMap<String, List<ActionHandler>> receiversByAction = new HashMap<String, List<ActionHandler>>();

    /**
     * Returns the live key set, so actions added later show up here, but an IntentFilter already
     * built from it is not updated.
     */
    Set<String> getActions() {
        return receiversByAction.keySet();
    }

    /**
     * A handler added twice, or reporting the same action twice, is stored twice and called twice
     * per broadcast.
     */
    void addReceiver(ActionHandler receiver) {
        receivers.add(receiver);
        for (String action : receiver.getActions()) {
            List<ActionHandler> actionHandlers = receiversByAction.get(action);
            if (actionHandlers == null) {
                actionHandlers = new ArrayList<ActionHandler>();
            }

            actionHandlers.add(receiver);
            receiversByAction.put(action, actionHandlers);
        }
    }

    public void onReceive(Context c, Intent i) {
        String action = i.getAction();

        for (ActionHandler handler : receiversByAction.get(action)) {
            handler.onAction(action);
        }
    }
}
