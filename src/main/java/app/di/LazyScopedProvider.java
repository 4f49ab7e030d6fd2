/*
 * Wraps another Provider so that the first result of its get is cached and returned by all later
 * calls. Double-checked locking on volatile fields lets most reads skip the lock.
 */
package app.di;

import javax.inject.Provider;

public final class LazyScopedProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    /**
     * The UNINITIALIZED sentinel marks an empty cache, so a null result from the delegate is
     * cached like any other value.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public LazyScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * Accepts the new value when nothing is stored yet or when the same object is stored. A
     * different stored object means a recursive get already filled the slot, which is reported as
     * a circular dependency.
     */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        if (currentInstance == UNINITIALIZED || currentInstance == newInstance) {
            return newInstance;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }

    @Override // Provider
    public T get() {
        T current;
        T result = (T) this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                current = (T) this.instance;
                if (current == uninitialized) {
                    current = this.provider.get();
                    // Only the possible exception matters here; the returned value is not used.
                    reentrantCheck(this.instance, current);
                    this.instance = current;
                    // Dropping the delegate after caching lets it be collected, and get never
                    // reads it again once an instance is stored.
                    this.provider = null;
                }
            }
            result = current;
        }
        return result;
    }
}
