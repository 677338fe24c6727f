/*
 * Callback that receives one named event together with its data.
 */
package app.callback;

import events.EventData;

public interface EventCallback 
{
    void onEvent(String eventName, EventData event);
}
