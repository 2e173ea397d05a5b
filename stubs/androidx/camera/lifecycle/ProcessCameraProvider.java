// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera, so the app's camera screens run under Robolectric. Only the members
// com.base.scan calls.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The process's camera: binds use cases to a lifecycle and unbinds them when it is destroyed.
 * Call on the main thread.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /**
     * Ignores the selector, returning a new StandInCamera per call; CameraX throws
     * IllegalArgumentException when no camera matches.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        List<UseCase> added = new ArrayList<>(Arrays.asList(useCases));
        for (UseCase useCase : added) {
            if (!bound.contains(useCase)) {
                bound.add(useCase);
                // Attached at once until the owner is destroyed; CameraX runs use cases only while
                // the lifecycle is started.
                useCase.onStateAttached();
            }
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                unbind(added);
            }
        });
        return new StandInCamera();
    }

    public void unbindAll() {
        unbind(new ArrayList<>(bound));
    }

    private void unbind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase)) {
                useCase.onStateDetached();
            }
        }
    }

    /**
     * The stand-in device keeps torch, exposure and zoom settings; they do not change its picture.
     */
    private static final class StandInCamera implements Camera, CameraControl {
        private boolean torch;
        private int exposureIndex;
        private float linearZoom;

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        /**
         * The setters below succeed at once for any value; CameraX fails out-of-range zoom or
         * exposure, and torch without flash.
         */
        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            this.torch = torch;
            ResolvableFuture<Void> future = ResolvableFuture.create();
            future.set(null);
            return future;
        }

        @Override
        public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
            exposureIndex = value;
            ResolvableFuture<Integer> future = ResolvableFuture.create();
            future.set(value);
            return future;
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            this.linearZoom = linearZoom;
            ResolvableFuture<Void> future = ResolvableFuture.create();
            future.set(null);
            return future;
        }
    }
}
