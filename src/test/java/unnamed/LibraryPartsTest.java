/*
 * Robolectric unit tests that check several app classes in isolation: a JSON date adapter and its
 * null-safe wrapper, two object factories, a continuation that records fetch outcomes in
 * SharedPreferences, Kotlin range and array helpers, and parcelable canvas data with a square
 * layout. Robolectric supplies the Application, SharedPreferences, Parcel and view measuring that
 * the Android classes need. Each test builds its objects directly and checks them with JUnit
 * assertions. The helper copies serves canvasData by round-tripping one object both through a
 * Parcel and through Java serialization.
 */
package unnamed;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;

import android.os.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.box.StickerData;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas.*;
import com.google.android.gms.tasks.*;
import java.io.*;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
	@Test
	public void jsonDates() throws IOException {
		// The quotes are part of the value because fromJson takes JSON text; 1588636800000 ms is
		// the instant 2020-05-05 00:00 UTC. Since iso does not match the pattern f, the Timestamp
		// and java.sql.Date adapters must still parse it as ISO 8601.
		String iso = "\"2020-05-05T00:00:00Z\"", f = "dd MMMM yyyy";
		// toJson writes with the first (US) format, yet the assertions below require that German
		// text such as "Mai" parses to the same Date as the English "May".
		var a = new DefaultDateTypeAdapter(Date.class, new SimpleDateFormat(f, Locale.US), new SimpleDateFormat(f, Locale.GERMANY));
		assertEquals(a.fromJson("\"05 Mai 2020\""), a.fromJson("\"05 May 2020\""));
		assertEquals("\"05 May 2020\"", a.toJson(a.fromJson("\"05 Mai 2020\"")));
		assertEquals(new Timestamp(1588636800000L), new DefaultDateTypeAdapter(Timestamp.class, f).fromJson(iso));
		assertEquals(java.sql.Date.class, new DefaultDateTypeAdapter(java.sql.Date.class, f).fromJson(iso).getClass());
		assertNull(a.fromJson("null"));
		// With a null delegate, JSON null must come back as null and a null value must be written
		// as the literal null, so the delegate is never reached for nulls.
		assertNull(new NullSafeTypeAdapter(null).fromJson("null"));
		assertEquals("nullnull", new NullSafeTypeAdapter(null).toJson(null) + a.toJson(null));
	}

	/**
	 * Reflective target for StaticMethodFactory: it calls the type's public int constructor with
	 * n.
	 */
	public static Object make(Class<?> type, int n) throws Exception { return type.getConstructor(int.class).newInstance(n); }

	@Test
	public void factories() throws Exception {
		// Each create must return a new empty list, never a shared instance.
		var lists = new ListFactory(new Registry());
		assertEquals(List.of(), lists.create());
		assertNotSame(lists.create(), lists.create());
		// The factory calls make with the requested class and the bound argument 7, so
		// AtomicInteger(7) results; an interface (Runnable) or an abstract class (AbstractList)
		// must be refused with UnsupportedOperationException.
		var f = new StaticMethodFactory(getClass().getMethod("make", Class.class, int.class), 7);
		assertEquals(7, f.allocate(AtomicInteger.class).get());
		assertThrows(UnsupportedOperationException.class, () -> f.allocate(Runnable.class));
		assertThrows(UnsupportedOperationException.class, () -> f.allocate(AbstractList.class));
	}

	@Test
	public void fetchStatus() {
		var p = RuntimeEnvironment.getApplication().getSharedPreferences("f", 0);
		var c = new FetchStatusContinuation(new ConfigFetchHandler(new FetchMetadata(p)), new Date(5));
		// One task per outcome: success, cancellation, throttled failure and other failure. then
		// must hand back the same task and store the codes -1, -1, 2 and 1 in that order.
		Task<?>[] tasks = {Tasks.forResult(""), Tasks.forCanceled(), Tasks.forException(new ThrottledFetchException("")), Tasks.forException(new IOException())};
		for (int i = 0; i < 4; i++) {
			assertSame(tasks[i], c.then(tasks[i]));
			assertEquals(new int[]{-1, -1, 2, 1}[i], p.getInt("last_fetch_status", 0));
		}
		// The Date(5) given to the continuation ends up as the stored fetch time.
		assertEquals(5, p.getLong("last_fetch_time_in_millis", 0));
	}

	@Test
	public void kotlinHelpers() {
		// 5..1 is empty, so it equals any other empty range such as 3..0 and hashes to -1; 1..5
		// hashes to 31*1+5 = 36.
		IntRange empty = new IntRange(5, 1), r = new IntRange(1, 5);
		assertEquals(List.of(new IntRange(3, 0), -1, 36, "1..5"), List.of(empty, empty.hashCode(), r.hashCode(), r.toString()));
		// From 1 with step 3 up to 7, the values are 1, 4 and 7, which lands exactly on the last;
		// a fourth call must throw.
		var i = new IntRangeIterator(1, 7, 3);
		assertEquals(List.of(1, 4, 7), List.of(i.nextInt(), i.nextInt(), i.nextInt()));
		assertThrows(NoSuchElementException.class, i::nextInt);
		var a = new ArrayIterator<>(new String[]{"a"});
		assertEquals("a", a.next());
		assertThrows(NoSuchElementException.class, a::next);
		assertThrows(UnsupportedOperationException.class, a::remove);
		assertArrayEquals(new Object[]{"a", "b"}, CollectionToArrayKt.toArray(List.of("a", "b")));
		// When the list fits, the given array is filled and returned, with null written just after
		// the last element and later slots left as they were; when it is too small, a new String[]
		// comes back, hence the cast.
		String[] roomy = {"x", "x", "x"};
		assertSame(roomy, CollectionToArrayKt.toArrayWithTarget(List.of("a"), roomy));
		assertArrayEquals(new String[]{"a", null, "x"}, roomy);
		assertArrayEquals(new String[]{"a", "b"}, (String[]) CollectionToArrayKt.toArrayWithTarget(List.of("a", "b"), new String[1]));
	}

	/**
	 * Gives two copies of o, one read back from a Parcel and one from Java serialization, so T
	 * must also be Serializable. Rewinding to position 0 is needed because createFromParcel reads
	 * from the current position, which is at the end after writing.
	 */
	static <T extends Parcelable> List<T> copies(T o, Parcelable.Creator<T> creator) throws Exception {
		var p = Parcel.obtain();
		o.writeToParcel(p, 0);
		p.setDataPosition(0);
		var bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(o);
		return List.of(creator.createFromParcel(p), (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
	}

	@Test
	public void canvasData() throws Exception {
		var t = new TextData();
		t.previewText = "Hi";
		t.matrix.setTranslate(5, 6);
		t.paint.setTextSize(30);
		for (TextData c : copies(t, TextData.CREATOR)) {
			assertEquals(List.of("Hi", 30f, t.matrix.toShortString()), List.of(c.previewText, c.paint.getTextSize(), c.matrix.toShortString()));
		}
		// StickerData is obtained through its CREATOR reading an empty Parcel, not through a
		// constructor.
		var s = StickerData.CREATOR.createFromParcel(Parcel.obtain());
		s.matrix = t.matrix;
		s.text = "s";
		for (StickerData c : copies(s, StickerData.CREATOR)) {
			assertEquals(List.of("s", t.matrix.toShortString()), List.of(c.text, c.matrix.toShortString()));
		}
		// With width exactly 300 and height at most 200, both measured sides must be 300, so the
		// height follows the width even past its AT_MOST bound.
		var square = new SquareRelativeLayout(RuntimeEnvironment.getApplication(), null);
		square.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(200, AT_MOST));
		assertEquals(List.of(300, 300), List.of(square.getMeasuredWidth(), square.getMeasuredHeight()));
	}
}
