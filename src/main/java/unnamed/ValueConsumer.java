package unnamed;

/**
 * Receives a single value.
 */
public interface ValueConsumer<T> {
  void accept(T t);
}
