/*
 * Holds one setting packet exchanged with the therapy device: an id, a get flag, the packet bytes,
 * result bytes and a failure flag. Equality and hashing depend only on the id, compared without
 * regard to case, so two settings with ids "ABC" and "abc" are treated as the same entry in sets
 * and maps.
 */
package com.philips.dreammapper.device;

/**
 * <pre>
 * This class holds a single setting packet communicated to and from the user's therapy device
 * </pre>
 */
public class DeviceSetting {
    private String id;
    private boolean isGet;
    private byte[] packet;
    private byte[] result;
    private boolean failed;

    /**
     * Method to decide equality
     * Overriding the base class methods
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        // Settings are equal when their ids match, ignoring case
        DeviceSetting other = (DeviceSetting) obj;
        // Two null ids count as equal.
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equalsIgnoreCase(other.id)) {
            return false;
        }
        return true;
    }

    public String getId() {
        return id;
    }

    public byte[] getPacket() {
        return packet;
    }

    public byte[] getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash must agree with equalsIgnoreCase, so it is computed over a case-folded id
        // instead of calling id.hashCode().
        result = prime * result + ((id == null) ? 0 : caseFoldedHash(id));
        return result;
    }

    private static int caseFoldedHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            // Folding each code point to uppercase and then lowercase mirrors the comparison
            // equalsIgnoreCase makes; for example, 'A' and 'a' both contribute 97.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setGet(boolean b) {
        this.isGet = b;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPacket(byte[] result) {
        this.packet = result;
    }

    public void setResult(byte[] result) {
        this.result = result;
    }
}
