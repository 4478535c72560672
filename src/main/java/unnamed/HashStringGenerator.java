package unnamed;

public class HashStringGenerator implements HashGenerator {
    @Override
    public String generate(String rawId) {
        return String.valueOf(rawId.hashCode());
    }
}
