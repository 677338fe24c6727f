package app.security;

import android.content.Context;
import android.os.Build;

import root.RootChecker;

/** Root check: a build signed with test keys. */
public final class BuildTagsRootChecker implements RootChecker {
    @Override
    public boolean isDeviceRooted(Context context) {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }
}
