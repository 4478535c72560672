package unnamed;

/**
 * A marker that ViewStateListener extends; no members.
 */
public interface BaseViewListener {
}
