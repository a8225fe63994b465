/*
 * Owns a lazily created single-thread executor. execBossTask makes sure the pool exists and then
 * queues the task, so tasks run one after another in the order submitted. Both methods lock the
 * same instance, so two callers never create two pools.
 */
package com.renrivia.app.cc.newtcp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * tcp 连接任务用的单线程执行器。连接（ResetConnectRunnable）依次在这条线程上执行，
 * 不会阻塞调用方（主线程）。线程是守护线程，不会让进程因它而不退出。
 */
public class ExecutorServiceFactory {

    private ExecutorService bossPool;

    /**
     * 需要时创建执行器；已有可用的就沿用。
     */
    public synchronized void initBossLoopGroup() {
        // A pool that was shut down cannot accept tasks, so it is replaced as if it had never
        // existed.
        if (bossPool == null || bossPool.isShutdown()) {
            bossPool = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "tcp-boss");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
    }

    public synchronized void execBossTask(Runnable runnable) {
        // Calling init here lets callers submit without a separate setup step.
        initBossLoopGroup();
        bossPool.execute(runnable);
    }
}
