package resource;

import locking.ReadWriteResource;

/**
 * The read/write lock an axis is drawn and changed under.
 */
public class DefaultResource extends ReadWriteResource {
}
