package unnamed;

/** Hears a text reply as {@code onResponse(String, int)}. */
public abstract class TextResponseCallback extends StringResponseParser {

    public abstract void onResponse(String response, int id);

    /**
     * onResponse gets exactly what onSuccess got, null included.
     */
    @Override
    public void onSuccess(String response, int id) {
        onResponse(response, id);
    }
}
