package com.wellanix.framework.rx.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The Rx schedulers the app works on: {@link #io()} for disk and other blocking work,
 * {@link #net()} for network calls (a pool of its own, so slow requests don't hold up disk work)
 * and {@link #main()} for the Android main thread.
 */
public final class ProviderSchedulers {

    private static final int NET_THREADS = 4;

    /**
     * Volatile is what lets the double-checked creation in net() hand a fully built scheduler to
     * other threads.
     */
    private static volatile Scheduler netScheduler;

    private ProviderSchedulers() {
    }

    /**
     * Sets up the network pool ahead of first use; later calls keep the existing pool.
     */
    public static void initialize() {
        net();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler net() {
        if (netScheduler == null) {
            // The lock is taken only while the scheduler is unset. The second check stops two
            // racing callers from building two pools.
            synchronized (ProviderSchedulers.class) {
                if (netScheduler == null) {
                    netScheduler = Schedulers.from(newNetExecutor());
                }
            }
        }
        return netScheduler;
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    private static ExecutorService newNetExecutor() {
        final AtomicInteger count = new AtomicInteger();
        // At most NET_THREADS calls run at once, and further ones wait in the pool's queue.
        // Threads are named "rx-net-1", "rx-net-2" and so on.
        return Executors.newFixedThreadPool(NET_THREADS, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "rx-net-" + count.incrementAndGet());
                // Daemon threads don't keep the process alive once everything else has ended.
                thread.setDaemon(true);
                return thread;
            }
        });
    }
}
