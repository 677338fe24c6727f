/*
 * Stand-in for the maker's UI kit expander listener (not served here): told when an Expander's
 * panel opens or closes.
 */
package com.philips.platform.uid.view.widget;

public interface UIDExpanderListener {
    void expanderPanelExpanded(Expander expander);

    void expanderPanelCollapsed(Expander expander);
}
