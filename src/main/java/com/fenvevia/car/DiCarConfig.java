/*
 * Holds the settings passed to DiCar.init and can be created only through the nested Builder. The
 * Builder fills in a default logger, and the private constructor pushes the debug flag and the log
 * level to that logger.
 */
package com.fenvevia.car;

import android.content.Context;

import app.vehicle.LoggerAdapter;

import com.fenvevia.car.logger.ILogger;

import java.util.concurrent.Executor;

/**
 * 车辇库配置
 */
public class DiCarConfig {

    public Context context;

    public ILogger logger;

    public Executor executor;

    public IDiCarCallback callback;

    /**
     * 请使用{@link ILogger#setDebugEnable(boolean)}
     */
    @Deprecated
    public boolean debuggable;

    private DiCarConfig(Builder builder) {
        this.context = builder.context;
        this.logger = builder.logger;
        this.executor = builder.executor;
        this.callback = builder.callback;
        this.debuggable = builder.debuggable;
        // The logger here is the one resolved in build(), which is never null, so the deprecated
        // debuggable flag and the log level are applied to it once, at construction.
        logger.setDebugEnable(debuggable);
        logger.setLogLevel(builder.logLevel);
    }

    public static class Builder {

        private final Context context;

        private ILogger logger;

        private Executor executor;

        private IDiCarCallback callback;

        private boolean debuggable;

        private Integer logLevel;

        /**
         * @param context 上下文, 不能为null{@link Context}.
         *
         */
        public Builder(Context context) {
            this.context = context;
            // debuggable starts as true and logLevel as Integer.MIN_VALUE, and both reach the
            // logger unchanged unless the matching setters replace them.
            debuggable = true;
            logLevel = Integer.MIN_VALUE;
        }

        public Builder setLogger(ILogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder setCallback(IDiCarCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * @deprecated 替换{@link #setLogger(ILogger) Builder#setLogger()}
         */
        @Deprecated
        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        /**
         * A null context throws, and a missing logger is replaced by a LoggerAdapter; executor and
         * callback are kept as given, possibly null.
         */
        public DiCarConfig build() {
            if (context == null) {
                throw new RuntimeException("context should not be null.");
            }
            if (logger == null) {
                logger = new LoggerAdapter();
            }
            return new DiCarConfig(this);
        }
    }
}
