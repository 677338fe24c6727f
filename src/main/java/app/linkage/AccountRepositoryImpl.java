/*
 * Account repository behind PrimarySink, holding the linkage context and request settings. Both
 * are public fields set once in the constructor.
 */
package app.linkage;

import app.account.LinkageContext;
import app.account.LinkageRequestSettings;

public final class AccountRepositoryImpl implements PrimarySink {

    public final LinkageContext linkageContext;
    public final LinkageRequestSettings linkageRequestSettings;

    public AccountRepositoryImpl(LinkageContext linkageContext, LinkageRequestSettings linkageRequestSettings) {
        this.linkageContext = linkageContext;
        this.linkageRequestSettings = linkageRequestSettings;
    }
}
