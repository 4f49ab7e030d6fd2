/*
 * Provider that returns the single instance given at construction on every get call.
 */
package app.di;

import javax.inject.Provider;

public final class InstanceProvider<T> implements Provider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override // Provider
    public T get() {
        return this.instance;
    }
}
