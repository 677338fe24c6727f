/*
 * Mutable pair of an int tag and an arbitrary object value.
 */
package layout.node;

public class TaggedValue {
    public int tag;
    public Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
