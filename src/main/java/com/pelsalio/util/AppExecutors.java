package com.pelsalio.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * App-wide executors, so file work (compressing, saving) runs off the main thread on one shared
 * thread instead of a new thread per task.
 */
public class AppExecutors {

    private static volatile AppExecutors instance;

    /**
     * One thread for all tasks, so a long task delays everything queued after it.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public static AppExecutors getInstance() {
        // Double-checked locking. The volatile field lets a second thread see the instance only
        // once it is fully built.
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    /**
     * Single background thread: tasks run one after another in the order they were given.
     */
    public Executor diskIO() {
        return diskIO;
    }
}
