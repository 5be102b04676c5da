/*
 * Holds the FetchMetadata it was built with; nothing else is done here.
 */
package unnamed;

public class ConfigFetchHandler {
	public final FetchMetadata metadata;

	public ConfigFetchHandler(FetchMetadata metadata) {
		this.metadata = metadata;
	}
}
