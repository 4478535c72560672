package unnamed;

/** Base of the callbacks that turn a response body into a value. */
public abstract class BaseResponseParser<T> extends ResponseCallback<T> {
}
