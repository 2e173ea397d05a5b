/*
 * Base type of a start-up task: the dispatcher calls run on the thread chosen by
 * isRunOnMainThread, after the tasks named by getDependsTaskList have finished.
 */
package com.base.start.task;

import java.util.List;

/**
 * One piece of start-up work for AppStartTaskDispatcher.
 */
public abstract class AppStartTask {

    public abstract void run();

    /**
     * True to run on the thread that calls start() (the main thread), false for a worker thread.
     */
    public abstract boolean isRunOnMainThread();

    /**
     * The task classes that must finish before this one runs; null when there are none.
     */
    public List<Class<? extends AppStartTask>> getDependsTaskList() {
        return null;
    }
}
