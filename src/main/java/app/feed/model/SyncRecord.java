/*
 * Mutable record of one sync entry: four string fields start empty and have setters, while the
 * completion flag, the start and end times and two untyped payload slots are written directly.
 */
package app.feed.model;

import androidx.annotation.NonNull;

public final class SyncRecord {

    public String name = "";
    public String sourceId = "";
    public String kind = "";
    public String location = "";
    public boolean complete;
    public long startTime;
    public long endTime;
    public Object payload;
    public Object extra;

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setSourceId(@NonNull String sourceId) {
        this.sourceId = sourceId;
    }

    public void setKind(@NonNull String kind) {
        this.kind = kind;
    }

    public void setLocation(@NonNull String location) {
        this.location = location;
    }
}
