/*
 * String constants for the API key and its header, the locale header, three linkage endpoint paths
 * and a default GUID, reached statically or through the single INSTANCE.
 */
package com.philips.respironics;

public final class BaseApi {
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String API_HEADER = "ApplicationKey";
    public static final String LOCALE_HEADER = "Locale";


    public static final String LINKAGE_STATUS = "linkage/status/";
    public static final String LINKAGE_AUTHENTICATE = "linkage/authenticate";
    public static final String LINKAGE_STATE_AUTHENTICATE = "linkage/state/authenticate";

    public static final String DEFAULT_GUID = "00000000-0000-0000-0000-000000000000";

    public static final BaseApi INSTANCE = new BaseApi();

    private BaseApi() {
    }
}
