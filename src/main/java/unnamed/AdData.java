package unnamed;

/** What a native ad shows, with the network's own ad object it came from. */
public class AdData<T> {

    private final T ad;
    private String title;
    private String buttonText;

    public AdData(T ad) {
        this.ad = ad;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
