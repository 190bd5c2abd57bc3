/*
 * Provides one process-wide ContextSource that forwards getContext and getKernel to a replaceable
 * delegate. getInstance creates it lazily, with a second check inside a synchronized block. Until
 * setDelegate receives a non-null source, both getters return null instead of throwing.
 */
package app.context;

import android.content.Context;

import core.Kernel;

/**
 * 上下文持有者
 */
public class ContextHolder implements ContextSource {

    public ContextSource delegate;

    public static ContextHolder instance;

    public static ContextHolder getInstance() {
        if (instance == null) {
            synchronized (ContextHolder.class) {
                if (instance == null) {
                    instance = new ContextHolder();
                }
            }
        }
        return instance;
    }

    @Override
    public Kernel getKernel() {
        return (delegate == null ? null : delegate.getKernel());
    }

    @Override
    public Context getContext() {
        return (delegate == null ? null : delegate.getContext());
    }

    public ContextSource getDelegate() {
        return delegate;
    }

    /**
     * Passing null makes both getters return null again.
     */
    public void setDelegate(ContextSource delegate) {
        this.delegate = delegate;
    }
}
