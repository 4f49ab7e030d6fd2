package app.di;

public final class InstanceProvider<T> implements p9.a_2 {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override // p9.a_2
    public T get() {
        // Always returns the object given at construction.
        return this.instance;
    }
}
