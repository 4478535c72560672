package unnamed;

/** A loader's inner load listener, as a loader base may wrap it (RewardVideoLoaderBase). */
public interface LoadListener {
}
