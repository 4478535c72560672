/*
 * Declares a single lookup that returns a ServiceHolder for a given class.
 */
package unnamed;

public interface ServiceProvider {

    ServiceHolder provide(Class<?> clz);

}
