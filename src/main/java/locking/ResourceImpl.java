package locking;

/**
 * The read/write lock of a renderable series' render data.
 */
public class ResourceImpl extends ReadWriteResource {
}
