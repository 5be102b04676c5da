/*
 * AppException subtype that carries only a message and adds no fields.
 */
package unnamed;

public class ThrottledFetchException extends AppException {

	public ThrottledFetchException(String message) {
		super(message);
	}
}
