package unnamed;

public class LoaderOptions {
    public boolean enabled = false;

    public String label = "";
}
