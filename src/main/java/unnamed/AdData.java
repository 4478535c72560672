package unnamed;

/** What a native ad shows; {@code T} is the network's own ad type. */
public class AdData<T> {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
