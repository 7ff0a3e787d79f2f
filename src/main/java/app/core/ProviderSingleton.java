/*
 * Stateless factory shared through one static instance; each get call returns a new
 * ProvidedInstance.
 */
package app.core;

import dagger.internal.Factory;

public final class ProviderSingleton implements Factory {

    public static final ProviderSingleton instance = new ProviderSingleton();

    public static ProviderSingleton getInstance() {
        return instance;
    }

    @Override
    public final Object get() {
        return new ProvidedInstance();
    }
}
