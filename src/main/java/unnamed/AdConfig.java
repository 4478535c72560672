package unnamed;

/** One ad network as a position's source: its type (the registry's first key) and its name. */
public class AdConfig {
    private final String sourceType;
    private final String name;

    public AdConfig(String sourceType, String name) {
        this.sourceType = sourceType;
        this.name = name;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getName() {
        return name;
    }
}
