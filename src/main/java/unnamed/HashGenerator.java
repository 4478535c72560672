package unnamed;

/**
 * Makes a name (for a cache file) from a raw id.
 */
public interface HashGenerator {
    /**
     * Equal ids should give equal names, or a cached file can't be found again.
     */
    String generate(String rawId);
}
