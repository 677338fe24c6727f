/*
 * Closeable, lifecycle-aware source that returns a task of detected items for each image frame.
 */
package app.data;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.List;

import modules.ModuleApi;

import tasks.Task;

import app.camera.frame.ImageFrame;

import detection.DetectedItem;

public interface ManagedSource extends Closeable, LifecycleObserver, ModuleApi {

    Task<List<DetectedItem>> observeItems(ImageFrame imageFrame);

    /**
     * Annotated for ON_DESTROY, so a lifecycle that it observes closes it when destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
