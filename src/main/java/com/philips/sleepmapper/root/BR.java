package com.philips.sleepmapper.root;

/**
 * Binding variable ids of the app's data-binding layouts (what the data-binding compiler writes):
 * the bindings only observe whole-object changes, id 0.
 */
public class BR {
    public static final int _all = 0;
}
