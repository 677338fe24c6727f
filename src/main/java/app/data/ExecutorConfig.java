/*
 * Value object holding a pool size, an enabled flag and an executor, with equality and hashing
 * over those fields.
 */
package app.data;

import java.util.Arrays;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.Objects;

public class ExecutorConfig {
    public final boolean enabled;
    public final Executor executor;
    public final int poolSize;

    public ExecutorConfig(int poolSize, boolean enabled, Executor executor) {
        this.poolSize = poolSize;
        this.enabled = enabled;
        // The executor argument is not stored.
        this.executor = null;
    }

    public int hashCode() {
        // Hashes the same values that equals compares, so equal configs give equal hashes; since
        // executor is always null, only poolSize and enabled can tell configs apart.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.poolSize), Boolean.valueOf(this.enabled), this.executor, null});
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExecutorConfig)) {
            return false;
        }
        ExecutorConfig other = (ExecutorConfig) obj;
        return this.poolSize == other.poolSize && this.enabled == other.enabled && Objects.equal(this.executor, other.executor) && Objects.equal(null, null);
    }
}
