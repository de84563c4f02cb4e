/*
 * Holds a shared fixed-size pool and a single-thread scheduler, created lazily through the nested
 * Holder.
 */
package app.util2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThreadPools
{
    public ExecutorService executor;
    public ScheduledThreadPoolExecutor scheduledExecutor;

    public ThreadPools()
    {
        if (executor == null) {
            // Twice the processor count; for example, 4 processors give 8 threads.
            int size = Runtime.getRuntime().availableProcessors() * 2;
            executor = Executors.newFixedThreadPool(size);
            // DiscardPolicy silently drops any task the scheduler rejects.
            scheduledExecutor = new ScheduledThreadPoolExecutor(1,new ThreadPoolExecutor.DiscardPolicy());
        }
    }

    public static final class Holder{
        public static final ThreadPools instance=new ThreadPools();
    }
}
