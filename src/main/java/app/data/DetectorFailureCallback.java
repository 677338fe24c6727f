/*
 * Failure listener that records which request failed in the owning BarcodeDetectorOwner.
 */
package app.data;

import tasks.ExecutionCallback;

public final class DetectorFailureCallback implements ExecutionCallback {
    public final BarcodeDetectorOwner owner;
    public final long requestId;

    public DetectorFailureCallback(BarcodeDetectorOwner owner, long requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public final void onFailure(Exception e) {
        // Overwrites rather than compares, so the most recent failure to report wins.
        owner.lastId.set(requestId);
    }
}
