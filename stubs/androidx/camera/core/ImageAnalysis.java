// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera. Only the members com.base.scan calls.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands camera frames to an analyzer while bound: five frames a second, and like the real
 * camera's "keep only latest" mode, no new frame while the last one is still open.
 */
public final class ImageAnalysis extends UseCase {
    private static final long FRAME_INTERVAL_MS = 200;
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "camerax-standin-frames");
        thread.setDaemon(true);
        return thread;
    });

    private Executor executor;
    private Analyzer analyzer;
    private ScheduledFuture<?> frames;
    private final AtomicBoolean frameOpen = new AtomicBoolean();

    private ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        updateFrames();
    }

    public synchronized void clearAnalyzer() {
        analyzer = null;
        updateFrames();
    }

    @Override
    public synchronized void onStateAttached() {
        super.onStateAttached();
        updateFrames();
    }

    @Override
    public synchronized void onStateDetached() {
        super.onStateDetached();
        updateFrames();
    }

    private void updateFrames() {
        boolean run = isAttached() && analyzer != null;
        if (run && frames == null) {
            // Runs at a fixed 200 ms delay over one still scene; CameraX delivers live frames at
            // the sensor's rate.
            frames = CLOCK.scheduleWithFixedDelay(this::deliverFrame, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
        } else if (!run && frames != null) {
            frames.cancel(false);
            frames = null;
        }
    }

    private void deliverFrame() {
        final Analyzer target;
        final Executor targetExecutor;
        synchronized (this) {
            target = analyzer;
            targetExecutor = executor;
        }
        if (target == null || !frameOpen.compareAndSet(false, true)) {
            return;
        }
        final Bitmap frame = StandInSensor.frame();
        final ImageProxy proxy = new ImageProxy() {
            @Override
            public Bitmap toBitmap() {
                return frame;
            }

            @Override
            public void close() {
                frameOpen.set(false);
            }
        };
        try {
            targetExecutor.execute(() -> target.analyze(proxy));
        } catch (RuntimeException e) {
            // The analyzer's executor was shut down: the frame is dropped.
            proxy.close();
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
