/*
 * Holds one mutable snapshot reference; the nested class only groups an owner, record, value and
 * numeric id.
 */
package state;

import b1.d_2;

import s1.c_2;
import s1.i_2;

public final class StateHolder implements c_2 {
    public StateHolder.Snapshot snapshot;

    public static final class Snapshot {
        public c_2 owner;
        public i_2 record;
        public d_2 value;
        public long id;
    }
}
