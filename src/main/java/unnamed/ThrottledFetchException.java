package unnamed;

/**
 * A fetch refused because fetches came too often.
 */
public class ThrottledFetchException extends AppException {

    public ThrottledFetchException(String message) {
        super(message);
    }
}
