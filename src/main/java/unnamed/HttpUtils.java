package unnamed;

/** The app's entry to the HTTP helper. */
public class HttpUtils {

    public static RequestConfig postString() {
        return HttpRequestManager.newRequestConfig();
    }
}
