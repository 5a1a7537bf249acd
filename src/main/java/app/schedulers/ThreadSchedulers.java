package app.schedulers;

import reactive.IdentifiedClipInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import scheduling.ComputationScheduler;
import scheduling.Coordinate;
import scheduling.ExecutorScheduler;
import scheduling.IdentifiedSeatInfo;
import scheduling.IoScheduler;
import scheduling.SingleScheduler;

/**
 * Entry points for the shared scheduler instances.
 */
public final class ThreadSchedulers {
    /**
     * Created once in the static block below through the plugin hook, so every later lookup sees
     * the same base instance.
     */
    static final IdentifiedClipInfo newThreadScheduler;

    static final IdentifiedClipInfo ioScheduler;

    static final IdentifiedClipInfo computationScheduler;

    static final IdentifiedClipInfo trampolineScheduler;

    static final IdentifiedClipInfo singleScheduler;

    static {
        // Each supplier reads a holder class, so the scheduler is built only if the plugin hook
        // actually calls the supplier.
        newThreadScheduler = plugins.CompositeDependency.initNewThreadScheduler(new NewThreadSupplier());
        ioScheduler = plugins.CompositeDependency.initIoScheduler(new IoSupplier());
        computationScheduler = plugins.CompositeDependency.initComputationScheduler(new ComputationSupplier());
        // The trampoline scheduler skips the plugin init and lookup hooks; it is always the shared
        // instance.
        trampolineScheduler = Coordinate.instance();
        singleScheduler = plugins.CompositeDependency.initSingleScheduler(new SingleSupplier());
    }

    public static IdentifiedClipInfo io() {
        // The plugin hook is consulted on every call, so a replacement installed after class
        // loading still takes effect.
        return plugins.CompositeDependency.onIoScheduler(ioScheduler);
    }

    public static IdentifiedClipInfo newThread() {
        return plugins.CompositeDependency.onNewThreadScheduler(newThreadScheduler);
    }

    public static IdentifiedClipInfo computation() {
        return plugins.CompositeDependency.onComputationScheduler(computationScheduler);
    }

    public static IdentifiedClipInfo trampoline() {
        return trampolineScheduler;
    }

    /**
     * Each call wraps the executor in a new scheduler; nothing is cached or shared between calls.
     */
    public static IdentifiedClipInfo fromExecutor(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    /**
     * Holder idiom: the JVM builds the instance lazily and thread-safely on first access to this
     * class.
     */
    static final class IoHolder {
        static final IdentifiedClipInfo scheduler = new IoScheduler();
    }

    static final class IoSupplier implements Callable<IdentifiedClipInfo> {
        @Override
        public IdentifiedClipInfo call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class NewThreadHolder {
        static final IdentifiedClipInfo scheduler = new IdentifiedSeatInfo();
    }

    static final class NewThreadSupplier implements Callable<IdentifiedClipInfo> {
        @Override
        public IdentifiedClipInfo call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    static final class ComputationHolder {
        static final IdentifiedClipInfo scheduler = new ComputationScheduler();
    }

    static final class SingleHolder {
        static final IdentifiedClipInfo scheduler = new SingleScheduler();
    }

    static final class SingleSupplier implements Callable<IdentifiedClipInfo> {
        @Override
        public IdentifiedClipInfo call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    static final class ComputationSupplier implements Callable<IdentifiedClipInfo> {
        @Override
        public IdentifiedClipInfo call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }
}
