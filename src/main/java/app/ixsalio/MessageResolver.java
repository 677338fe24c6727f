package app.ixsalio;

// A strategy for resolving error messages based on replyCode
public interface MessageResolver {
    /**
     * Returns an Android string resource id; implementations may ignore replyCode.
     */
    int getMessageResId(int replyCode);
}
