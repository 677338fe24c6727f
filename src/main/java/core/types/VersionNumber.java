/*
 * A major.minor.patch version in which each part must be 0 to 255. The parts are packed into one
 * int code that equals, hashCode and compareTo all use. For example, 1.9.20 gives
 * (1<<16)+(9<<8)+20 = 65536+2304+20 = 67860.
 */
package core.types;

import ranges.IntBounds;

public final class VersionNumber implements Comparable {
    public static final VersionNumber DEFAULT = new VersionNumber(1, 9, 20);
    public final int major;
    public final int minor;
    public final int patch;
    public final int code;

    public VersionNumber(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // The range check must pass before packing. A part of 256 would spill into the next byte,
        // so two different versions could share one code.
        if ((new IntBounds(0, 255).contains(major) && new IntBounds(0, 255).contains(minor)) && new IntBounds(0, 255).contains(patch)) {
            this.code = (major << 16) + (minor << 8) + patch;
        } else {
            throw new IllegalArgumentException("Version components are out of range: " + major + '.' + minor + '.' + patch);
        }
    }

    @Override
    public int compareTo(Object other) {
        VersionNumber version = (VersionNumber) other;
        // Subtraction cannot overflow because every code lies between 0 and 0xFFFFFF. A negative
        // result orders this version first. Any argument that is not a VersionNumber throws
        // ClassCastException at the cast.
        return this.code - version.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            VersionNumber version = other instanceof VersionNumber ? (VersionNumber) other : null;
            if (version == null) {
                return false;
            } else {
                return this.code == version.code;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return "" + this.major + '.' + this.minor + '.' + this.patch;
    }
}
