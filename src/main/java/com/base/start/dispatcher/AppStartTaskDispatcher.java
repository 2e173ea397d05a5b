/*
 * Schedules start-up tasks by dependency. start() sorts the added tasks topologically, gives each
 * task class a one-shot latch, submits the worker tasks to a shared thread pool and then runs the
 * main-thread tasks on the calling thread. Every task first waits on the latches of its added
 * dependencies and opens its own latch when it ends, whether it succeeded or failed. await()
 * blocks on a separate latch that counts the worker tasks. Tasks are matched to their dependencies
 * by class.
 */
package com.base.start.dispatcher;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.base.start.task.AppStartTask;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs start-up tasks, each after the tasks it depends on: main-thread tasks on the caller's
 * thread, the others on worker threads. await() waits for the worker tasks, at most the time-out.
 */
public class AppStartTaskDispatcher {
    private static final String TAG = "AppStartTask";
    /**
     * Volatile for the double-checked locking in getInstance, so no thread ever sees a half-built
     * instance.
     */
    private static volatile AppStartTaskDispatcher instance;
    // Cached threads: a worker waiting for its dependencies never starves another worker. Daemon
    // threads, so idle workers never keep the process alive.
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "app-start-task");
        thread.setDaemon(true);
        return thread;
    });

    // The tasks carry their own context; the caller's is only kept.
    private Context context;
    private boolean showLog;
    /**
     * Default time-out for await(), 10 seconds.
     */
    private long allTaskWaitTimeOut = 10000L;
    /**
     * Kept after start(); clearTask empties it, and a second start() without clearing would run
     * the same tasks again.
     */
    private final List<AppStartTask> tasks = new ArrayList<>();
    /**
     * Latch of the latest start(). It stays null until start() runs, and await() returns at once
     * while it is null.
     */
    private CountDownLatch workerLatch;

    private AppStartTaskDispatcher() {
    }

    public static AppStartTaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (AppStartTaskDispatcher.class) {
                if (instance == null) {
                    instance = new AppStartTaskDispatcher();
                }
            }
        }
        return instance;
    }

    public AppStartTaskDispatcher setContext(Context context) {
        this.context = context;
        return this;
    }

    public AppStartTaskDispatcher setShowLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    /**
     * Longest time in milliseconds that await() blocks.
     */
    public AppStartTaskDispatcher setAllTaskWaitTimeOut(long timeOut) {
        this.allTaskWaitTimeOut = timeOut;
        return this;
    }

    public AppStartTaskDispatcher addAppStartTask(AppStartTask task) {
        tasks.add(task);
        return this;
    }

    public AppStartTaskDispatcher start() {
        // Sorting throws on a cycle before any task has run.
        List<AppStartTask> sorted = sort(tasks);
        // Each task's latch opens when it has run; dependants wait on the latches of their
        // dependencies. Dependencies that were not added are not waited for.
        Map<Class<?>, CountDownLatch> done = new HashMap<>();
        for (AppStartTask task : sorted) {
            done.put(task.getClass(), new CountDownLatch(1));
        }
        // The worker count sizes the latch that await() waits on; with no worker tasks the count
        // is 0 and await() returns at once.
        int workers = 0;
        for (AppStartTask task : sorted) {
            if (!task.isRunOnMainThread()) {
                workers++;
            }
        }
        final CountDownLatch latch = new CountDownLatch(workers);
        workerLatch = latch;
        // Workers are submitted first, so a main-thread task that depends on one can wait for it.
        for (final AppStartTask task : sorted) {
            if (!task.isRunOnMainThread()) {
                EXECUTOR.execute(() -> {
                    runTask(task, done);
                    latch.countDown();
                });
            }
        }
        for (AppStartTask task : sorted) {
            if (task.isRunOnMainThread()) {
                // Main-thread tasks run one after another in sorted order; one that waits on a
                // worker blocks the caller until that worker finishes.
                runTask(task, done);
            }
        }
        return this;
    }

    public void await() {
        CountDownLatch latch = workerLatch;
        if (latch == null) {
            return;
        }
        try {
            // A time-out does not stop the workers, it only ends the wait; it is logged when
            // showLog is set.
            if (!latch.await(allTaskWaitTimeOut, TimeUnit.MILLISECONDS) && showLog) {
                Log.d(TAG, "worker tasks still running after " + allTaskWaitTimeOut + " ms");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void clearTask() {
        tasks.clear();
    }

    /**
     * Waits for each added dependency, runs and times the task, then opens the task's own latch in
     * finally so its dependants can go on.
     */
    private void runTask(AppStartTask task, Map<Class<?>, CountDownLatch> done) {
        try {
            List<Class<? extends AppStartTask>> depends = task.getDependsTaskList();
            if (depends != null) {
                for (Class<? extends AppStartTask> depend : depends) {
                    CountDownLatch dependLatch = done.get(depend);
                    if (dependLatch != null) {
                        dependLatch.await();
                    }
                }
            }
            long begin = SystemClock.elapsedRealtime();
            task.run();
            if (showLog) {
                Log.d(TAG, task.getClass().getSimpleName() + " took "
                        + (SystemClock.elapsedRealtime() - begin) + " ms");
            }
        } catch (InterruptedException e) {
            // An interrupt while waiting skips the task but restores the interrupt flag, and the
            // finally block still opens the latch.
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            // One failing task must not keep its dependants or await() waiting.
            Log.e(TAG, task.getClass().getSimpleName() + " failed", e);
        } finally {
            done.get(task.getClass()).countDown();
        }
    }

    /**
     * Orders the tasks so each comes after its dependencies (Kahn's algorithm, keeping the
     * order of addition among independent tasks).
     */
    private static List<AppStartTask> sort(List<AppStartTask> tasks) {
        // Class lookup of the added tasks, so dependencies that were not added are left out of the
        // in-degree counts.
        Map<Class<?>, AppStartTask> byClass = new HashMap<>();
        for (AppStartTask task : tasks) {
            byClass.put(task.getClass(), task);
        }
        Map<AppStartTask, Integer> inDegree = new HashMap<>();
        Map<Class<?>, List<AppStartTask>> dependants = new HashMap<>();
        for (AppStartTask task : tasks) {
            int count = 0;
            List<Class<? extends AppStartTask>> depends = task.getDependsTaskList();
            if (depends != null) {
                for (Class<? extends AppStartTask> depend : depends) {
                    if (byClass.containsKey(depend)) {
                        count++;
                        List<AppStartTask> list = dependants.get(depend);
                        if (list == null) {
                            list = new ArrayList<>();
                            dependants.put(depend, list);
                        }
                        list.add(task);
                    }
                }
            }
            inDegree.put(task, count);
        }
        Deque<AppStartTask> ready = new ArrayDeque<>();
        for (AppStartTask task : tasks) {
            // Tasks with no added dependencies start the queue, in the order they were added.
            if (inDegree.get(task) == 0) {
                ready.add(task);
            }
        }
        List<AppStartTask> sorted = new ArrayList<>();
        while (!ready.isEmpty()) {
            // Taking a task releases each of its dependants, and a dependant whose count reaches 0
            // joins the queue. For example, if B and C both depend on A, A is taken first, then B
            // and C in their order of addition.
            AppStartTask task = ready.poll();
            sorted.add(task);
            List<AppStartTask> list = dependants.get(task.getClass());
            if (list != null) {
                for (AppStartTask dependant : list) {
                    int count = inDegree.get(dependant) - 1;
                    inDegree.put(dependant, count);
                    if (count == 0) {
                        ready.add(dependant);
                    }
                }
            }
        }
        // Tasks on a cycle never reach an in-degree of 0, so fewer tasks are sorted than were
        // added.
        if (sorted.size() != tasks.size()) {
            throw new IllegalStateException("start tasks depend on each other in a cycle");
        }
        return sorted;
    }
}
