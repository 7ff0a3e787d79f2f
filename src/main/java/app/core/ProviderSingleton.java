package app.core;

public final class ProviderSingleton implements ValueFactory {

    /**
     * A shared stateless factory. Each get() returns a new ProvidedInstance.
     */
    public static final ProviderSingleton instance = new ProviderSingleton();

    public static ProviderSingleton getInstance() {
        return instance;
    }

    @Override
    public final Object get() {
        return new ProvidedInstance();
    }
}
