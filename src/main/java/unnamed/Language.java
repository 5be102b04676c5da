/*
 * Serializable pair of a display name and a language code, so it can travel in an Intent or
 * Bundle.
 */
package unnamed;

import java.io.Serializable;

public class Language implements Serializable {

	public final String name;
	public final String code;

	public Language(String name, String code) {
		this.name = name;
		this.code = code;
	}
}
