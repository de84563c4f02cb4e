package app.config;

import android.content.Context;

import core.AppConfig;

import java.util.concurrent.Executor;

import inject.Provider;

/**
 * Holds the context, config and executor used by services.
 */
public final class ServiceConfig {
    /**
     * Context.
     */
    public final Context context;

    /**
     * Application config.
     */
    public final AppConfig config;

    /**
     * Executor.
     */
    public final Executor executor;

    /**
     * @param context        context
     * @param config         application config
     * @param executor       executor
     * @param firstProvider  provider, not stored
     * @param secondProvider provider, not stored
     * @param thirdProvider  provider, not stored
     */
    public ServiceConfig(
            final Context context,
            final AppConfig config,
            final Executor executor,
            final Provider firstProvider,
            final Provider secondProvider,
            final Provider thirdProvider
    ) {
        // Only these three values are kept. None is checked for null, so callers must pass what
        // services expect.
        this.context = context;
        this.config = config;
        this.executor = executor;
    }
}
