/*
 * Gson TypeAdapter that turns JSON strings into Date, java.sql.Date or Timestamp values and back.
 * Reading tries up to three parsers in turn and then converts the result to the configured date
 * class. Writing always uses the US-locale format. Both DateFormat instances are shared mutable
 * state across calls, so every parse and format runs under a lock on defaultFormat.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DefaultDateTypeAdapter extends TypeAdapter {
    /**
     * Always built with Locale.US by the convenience constructors; it is the only format used for
     * output.
     */
    public final DateFormat localeFormat;
    public final Class<? extends Date> dateType;
    public final DateFormat defaultFormat;

    /**
     * Accepts only the three exact classes Date, java.sql.Date and Timestamp; any other subclass
     * is rejected here, so read never needs to handle it.
     */
    public DefaultDateTypeAdapter(Class<? extends Date> dateType, DateFormat localeFormat, DateFormat defaultFormat) {
        if(dateType != Date.class && dateType != java.sql.Date.class && dateType != Timestamp.class) {
            throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + "" + java.sql.Date.class + " but was " + dateType);
        } else {
            this.dateType = dateType;
            this.localeFormat = localeFormat;
            this.defaultFormat = defaultFormat;
        }
    }

    /**
     * One pattern gives two formats: a US-locale one and one in the JVM default locale, which read
     * tries first.
     */
    public DefaultDateTypeAdapter(Class<? extends Date> dateType, String pattern) {
        this(dateType, new SimpleDateFormat(pattern, Locale.US), new SimpleDateFormat(pattern));
    }

    /**
     * The style ints are DateFormat constants such as DateFormat.SHORT, applied for the US locale
     * and the default locale.
     */
    public DefaultDateTypeAdapter(Class<? extends Date> dateType, int dateStyle, int timeStyle) {
        this(dateType, DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US), DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null is consumed and mapped to a null Java value, without parsing.
        if(in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String text = in.nextString();
            Date date;
            // Tries the default format, then the US locale format, then ISO 8601.
            synchronized(this.defaultFormat) {
                try {
                    // DateFormat is not thread-safe, and one lock on defaultFormat guards both
                    // formats, so concurrent reads and writes cannot corrupt parser state.
                    date = this.defaultFormat.parse(text);
                } catch (ParseException defaultFailure) {
                    try {
                        date = this.localeFormat.parse(text);
                    } catch (ParseException localeFailure) {
                        try {
                            date = ISO8601Utils.parse(text, new ParsePosition(0));
                        } catch (ParseException isoFailure) {
                            // Only the ISO failure is kept as the cause; the text is the message,
                            // and the earlier two parse errors are dropped.
                            throw new JsonSyntaxException(text, isoFailure);
                        }
                    }
                }
            }
            // The parsed value is a plain Date, so for the sql subtypes a new object is built from
            // the same epoch milliseconds, keeping the instant unchanged.
            if (this.dateType != Date.class) {
                if (this.dateType == Timestamp.class) {
                    date = new Timestamp(date.getTime());
                } else {
                    if (this.dateType != java.sql.Date.class) {
                        // The constructor check makes this branch unreachable.
                        throw new AssertionError();
                    }
                    date = new java.sql.Date(date.getTime());
                }
            }
            return date;
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Date date = (Date) value;
        if(date == null) {
            out.nullValue();
        } else {
            // The lock is the same defaultFormat monitor that read uses, even though only
            // localeFormat formats here.
            synchronized(this.defaultFormat) {
                out.value(this.localeFormat.format(date));
            }
        }

    }

    @Override
    public String toString() {
        // Reports only the simple class name of defaultFormat, for example SimpleDateFormat.
        return "DefaultDateTypeAdapter(" + this.defaultFormat.getClass().getSimpleName() + ")";
    }
}
