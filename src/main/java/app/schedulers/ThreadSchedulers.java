/*
 * Holds process-wide RxJava Scheduler instances and hands them out through static accessors. The
 * static initializer runs once and builds them. For the new-thread, io, computation and single
 * schedulers, it passes a Callable supplier to a plugins.CompositeDependency init method. Each
 * supplier reads a holder class, and that holder's scheduler is constructed only when the holder
 * is first touched. The io, newThread and computation accessors pass the stored instance through
 * the matching CompositeDependency on... hook on every call and return the hook's result.
 */
package app.schedulers;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import scheduling.ComputationScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import scheduling.ExecutorScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import scheduling.IoScheduler;
import scheduling.SingleScheduler;

/**
 * Entry points for the shared scheduler instances.
 */
public final class ThreadSchedulers {
    static final Scheduler newThreadScheduler;

    static final Scheduler ioScheduler;

    static final Scheduler computationScheduler;

    static final Scheduler trampolineScheduler;

    static final Scheduler singleScheduler;

    static {
        // The fields store whatever the init calls return, which need not be the holder's
        // instance.
        newThreadScheduler = plugins.CompositeDependency.initNewThreadScheduler(new NewThreadSupplier());
        ioScheduler = plugins.CompositeDependency.initIoScheduler(new IoSupplier());
        computationScheduler = plugins.CompositeDependency.initComputationScheduler(new ComputationSupplier());
        // The trampoline scheduler is taken directly, with no supplier and no init hook.
        trampolineScheduler = TrampolineScheduler.instance();
        singleScheduler = plugins.CompositeDependency.initSingleScheduler(new SingleSupplier());
    }

    public static Scheduler io() {
        return plugins.CompositeDependency.onIoScheduler(ioScheduler);
    }

    public static Scheduler newThread() {
        return plugins.CompositeDependency.onNewThreadScheduler(newThreadScheduler);
    }

    public static Scheduler computation() {
        return plugins.CompositeDependency.onComputationScheduler(computationScheduler);
    }

    /**
     * Returned as stored, with no on... hook, unlike io(), newThread() and computation().
     */
    public static Scheduler trampoline() {
        return trampolineScheduler;
    }

    public static Scheduler fromExecutor(Executor executor) {
        // Builds a fresh scheduler on every call, so two calls with the same executor never share
        // an instance.
        return new ExecutorScheduler(executor, false);
    }

    /**
     * The JVM initializes this class, and so constructs the IoScheduler, only when scheduler is
     * first read, which is when IoSupplier.call() runs.
     */
    static final class IoHolder {
        static final Scheduler scheduler = new IoScheduler();
    }

    static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler scheduler = new NewThreadScheduler();
    }

    static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    static final class ComputationHolder {
        static final Scheduler scheduler = new ComputationScheduler();
    }

    static final class SingleHolder {
        static final Scheduler scheduler = new SingleScheduler();
    }

    static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }
}
