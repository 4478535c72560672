package unnamed;

/** A load listener as a GDT loader base hands it on: it wraps the loader's own listener. */
public class WrappedLoadListener implements LoadListener {

    /**
     * Kept as given, null included. Subclasses reach it directly.
     */
    protected final LoadListener target;

    public WrappedLoadListener(LoadListener target) {
        this.target = target;
    }
}
