package unnamed;

/**
 * Fetches config; FetchStatusContinuation records each fetch's outcome in its metadata.
 */
public class ConfigFetchHandler {
    public final FetchMetadata metadata;

    public ConfigFetchHandler(FetchMetadata metadata) {
        this.metadata = metadata;
    }
}
