package unnamed;

/** One ad network as a position's source: its type (the registry's first key), which is also its name. */
public class AdConfig {
    private final String sourceType;

    public AdConfig(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getName() {
        return sourceType;
    }
}
