/*
 * Names each deployment the app can talk to and holds its three base addresses: a web URL, a
 * services URL and a gateway URL. Region picks one production entry and lists of dev and QA
 * entries from these constants. Gateway URLs are plain string copies of GatewayServer URLs, not
 * references to those constants, so changing a host in one enum leaves the other unchanged.
 */
package app.config;

public enum Environment {
    PROD_NA("https://na.web.example/", "https://na.services.example/", "https://na-prod-gateway.example/"),

    /**
     * Dev web URLs carry a /web/ path, unlike the QA and production ones, so a relative path
     * joined onto them lands under that folder.
     */
    DEV_NA("https://dev-na.web.example/web/", "https://dev-na.services.example/", "https://qas3-gateway.test.example/"),

    QA_NA1("https://qa-na1.web.example/", "https://qa-na1.services.example/", "https://qas1-gateway.test.example/"),
    QA_NA2("https://qa-na2.web.example/", "https://qa-na2.services.example/", "https://qas2-gateway.test.example/"),
    /**
     * Several non-production entries share the qas3 gateway, so changing that host here affects
     * each of them.
     */
    QA_NA3("https://qa-na3.web.example/", "https://qa-na3.services.example/", "https://qas3-gateway.test.example/"),
    QA_NA6("https://qa-na6.web.example/", "https://qa-na6.services.example/", "https://nti-gateway.test.example/"),

    PROD_EU("https://eu.web.example/", "https://eu.services.example/", "https://eu-prod-gateway.example/"),

    DEV_EU("https://dev-eu.web.example/web/", "https://dev-eu.services.example/", "https://qas3-gateway.test.example/"),
    QA_EU("https://qa-eu1.web.example/", "https://qa-eu1.services.example/", "https://qas3-gateway.test.example/"),

    PROD_APAC("https://apac.web.example/", "https://apac.services.example/", "https://apac-prod-gateway.example/"),
    DEV_APAC("https://dev-apac.web.example/web/", "https://dev-apac.services.example/", "https://qas3-gateway.test.example/"),
    QA_APAC("https://qa-ap1.web.example/", "https://qa-ap1.services.example/", "https://qas3-gateway.test.example/"),

    PROD_CHINA("https://cn.web.example/", "https://cn.services.example/", "https://qas3-gateway.test.example/"),
    QA_CHINA("https://qa-cn1.web.example/", "https://qa-cn1.services.example/", "https://qas3-gateway.test.example/"),
    CUSTOM("", "", "");

    public final String webUrl;
    public final String servicesUrl;
    public final String gatewayUrl;

    Environment(final String webUrl, final String servicesUrl, final String gatewayUrl) {
        this.webUrl = webUrl;
        this.servicesUrl = servicesUrl;
        this.gatewayUrl = gatewayUrl;
    }
}
