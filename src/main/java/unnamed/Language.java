package unnamed;

import java.io.Serializable;

/** A translation language: its display name and its code. It travels as an intent extra ("lang"). */
public class Language implements Serializable {

	public final String name;
	public final String code;

	public Language(String name, String code) {
		this.name = name;
		this.code = code;
	}
}
