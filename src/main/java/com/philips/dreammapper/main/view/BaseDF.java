/*
 * An empty dialog fragment; Hilt_BaseDF supplies its injection and context wrapping.
 */
package com.philips.dreammapper.main.view;

public class BaseDF extends Hilt_BaseDF {
}
