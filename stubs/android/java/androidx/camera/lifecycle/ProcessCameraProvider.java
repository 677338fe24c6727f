/*
 * Keeps one process-wide provider and one list of bound use cases, and moves each use case between
 * bound and unbound only through setCamera, unlike CameraX, which also opens and runs the camera.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for CameraX's camera provider (androidx.camera, not served here). It binds use cases to
 * a camera of the framework's camera service whose lens faces the way the selector asks, for as
 * long as the lifecycle owner lives; with no such camera (as on a machine without one) binding
 * fails with IllegalArgumentException, as CameraX does. Nothing here opens a camera: frames reach
 * an ImageAnalysis only through {@link androidx.camera.core.ImageAnalysis#analyze}.
 */
public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Context context;
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider(Context context) {
        this.context = context;
    }

    /** The process-wide provider, already available: the future is done when returned. */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider(context.getApplicationContext());
        }
        return new DoneFuture<>(instance);
    }

    /**
     * CameraX binds only on the main thread and throws IllegalStateException elsewhere; this stub
     * binds from any thread.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        String cameraId = findCamera(selector);
        if (cameraId == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        List<UseCase> cases = new ArrayList<>();
        for (UseCase useCase : useCases) {
            if (useCase == null) {
                continue;
            }
            if (useCase.getCamera() != null && !useCase.getCamera().getCameraId().equals(cameraId)) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different camera.");
            }
            cases.add(useCase);
        }
        // A new camera object for every call, where CameraX reuses one camera per lifecycle owner
        // and camera.
        BoundCamera camera = new BoundCamera(cameraId);
        for (UseCase useCase : cases) {
            if (!bound.contains(useCase)) {
                bound.add(useCase);
            }
            camera.useCases.add(useCase);
            useCase.setCamera(camera);
        }
        // CameraX also starts and stops the camera as the owner starts and stops; here only
        // destruction is observed, and it unbinds this call's use cases.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                unbind(cases.toArray(new UseCase[0]));
            }
        });
        return camera;
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase != null && bound.remove(useCase)) {
                useCase.setCamera(null);
            }
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }

    private String findCamera(CameraSelector selector) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // CameraSelector's LENS_FACING values are the framework's (front 0, back 1).
                if (selector.getLensFacing() == null || selector.getLensFacing().equals(facing)) {
                    return id;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            return null;
        }
        return null;
    }

    private static final class BoundCamera implements Camera {
        final String cameraId;
        final List<UseCase> useCases = new ArrayList<>();

        BoundCamera(String cameraId) {
            this.cameraId = cameraId;
        }

        @Override
        public String getCameraId() {
            return cameraId;
        }

        @Override
        public List<UseCase> getUseCases() {
            return Collections.unmodifiableList(useCases);
        }
    }

    /** A future that is done from the start. */
    private static final class DoneFuture<V> implements ListenableFuture<V> {
        private final V value;

        DoneFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
