package unnamed;

/**
 * What ServiceProvider.provide returns for a service class. No members yet: nothing implements the provider.
 */
public interface ServiceHolder {
}
