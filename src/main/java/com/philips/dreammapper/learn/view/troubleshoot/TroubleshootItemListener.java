/*
 * Callback for a tap on a tip row, receiving the tapped tip.
 */
package com.philips.dreammapper.learn.view.troubleshoot;

public interface TroubleshootItemListener {
    void onItemClick(TroubleshootItem.TipItem tipItem);
}
