package unnamed;

/** The call a POST-string builder makes; {@code execute} is its callers' name for enqueue. */
public class PostStringCall extends HttpCall {

    public PostStringCall(RequestFactory factory) {
        super(factory);
    }

    public void execute(ResponseCallback callback) {
        enqueue(callback);
    }
}
