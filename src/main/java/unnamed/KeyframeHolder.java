package unnamed;

/** The moment a value callback is asked for a value; the fixed-value callbacks read nothing of it. */
public class KeyframeHolder<T> {
}
