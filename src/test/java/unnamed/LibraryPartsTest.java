package unnamed;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.*;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.box.StickerData;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas.*;
import com.google.android.gms.tasks.*;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.sql.Timestamp;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private static final String ISO = "\"2020-05-05T00:00:00Z\"";
    private static final long MAY_5_2020_UTC = 1588636800000L;

    @Test
    public void jsonDateAdapters() throws IOException {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        DefaultDateTypeAdapter adapter;
        try {
            adapter = new DefaultDateTypeAdapter(Date.class, "dd MMMM yyyy");
        } finally {
            Locale.setDefault(before);
        }
        Date german = (Date) adapter.fromJson("\"05 Mai 2020\"");
        assertEquals(german, adapter.fromJson("\"05 May 2020\""));
        assertEquals("\"05 May 2020\"", adapter.toJson(german));
        assertEquals(MAY_5_2020_UTC, ((Date) adapter.fromJson(ISO)).getTime());
        assertThrows(JsonSyntaxException.class, () -> adapter.fromJson("\"no date\""));

        assertEquals(java.sql.Date.class, new DefaultDateTypeAdapter(java.sql.Date.class, "dd MMMM yyyy").fromJson(ISO).getClass());
        assertEquals(new Timestamp(MAY_5_2020_UTC), new DefaultDateTypeAdapter(Timestamp.class, "dd MMMM yyyy").fromJson(ISO));

        assertNull(adapter.fromJson("null"));
        assertEquals("null", adapter.toJson(null));
        // null never reaches the wrapped adapter
        assertNull(new NullSafeTypeAdapter(null).fromJson("null"));
        assertEquals("null", new NullSafeTypeAdapter(null).toJson(null));
        assertEquals(MAY_5_2020_UTC, ((Date) new NullSafeTypeAdapter(adapter).fromJson(ISO)).getTime());
    }

    public static Object counterFactory(Class<?> type, int option) throws Exception {
        return type.getConstructor(int.class).newInstance(option);
    }

    @Test
    public void factories() throws Exception {
        ListFactory lists = new ListFactory(new Registry());
        List<?> first = (List<?>) lists.create();
        assertTrue(first.isEmpty());
        assertNotSame(first, lists.create());

        StaticMethodFactory factory = new StaticMethodFactory(
                getClass().getMethod("counterFactory", Class.class, int.class), 7);
        assertEquals(7, factory.allocate(AtomicInteger.class).get());
        assertThrows(UnsupportedOperationException.class, () -> factory.allocate(Runnable.class));
        assertThrows(UnsupportedOperationException.class, () -> factory.allocate(AbstractList.class));
    }

    @Test
    public void fetchStatus() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fetch", 0);
        FetchStatusContinuation continuation = new FetchStatusContinuation(
                new ConfigFetchHandler(new FetchMetadata(prefs)), new Date(1234L));
        Task<String> success = Tasks.forResult("ok");
        assertSame(success, continuation.then(success));
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0));
        continuation.then(Tasks.forCanceled());
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        continuation.then(Tasks.forException(new ThrottledFetchException("too often")));
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
        continuation.then(Tasks.forException(new IOException("offline")));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
    }

    @Test
    public void intRange() {
        assertEquals(new IntRange(5, 1), new IntRange(3, 0));
        assertEquals(-1, new IntRange(5, 1).hashCode());
        assertTrue(new IntRange(5, 1).isEmpty());
        assertFalse(new IntRange(1, 1).isEmpty());
        assertEquals(31 + 5, new IntRange(1, 5).hashCode());
        assertNotEquals(new IntRange(1, 5), new IntRange(1, 6));
        assertEquals("1..5", new IntRange(1, 5).toString());

        IntRangeIterator up = new IntRangeIterator(1, 7, 3);
        assertEquals(List.of(1, 4, 7), List.of(up.nextInt(), up.nextInt(), up.nextInt()));
        assertFalse(up.hasNext());
        assertThrows(NoSuchElementException.class, up::nextInt);
        IntRangeIterator down = new IntRangeIterator(2, 1, -1);
        assertEquals(List.of(2, 1), List.of(down.nextInt(), down.nextInt()));
        assertFalse(down.hasNext());
        assertFalse(new IntRangeIterator(2, 1, 1).hasNext());
    }

    /** Claims a size that its iterator does not keep to. */
    private static Collection<String> claiming(int size, String... elements) {
        return new AbstractCollection<String>() {
            @Override
            public Iterator<String> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void arrayIteratorAndToArray() {
        ArrayIterator<String> it = new ArrayIterator<>(new String[]{"a", "b"});
        assertEquals("ab", it.next() + it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(UnsupportedOperationException.class, it::remove);

        assertArrayEquals(new Object[]{"a", "b"}, CollectionToArrayKt.toArray(List.of("a", "b")));
        assertArrayEquals(new Object[]{"a", "b", "c"}, CollectionToArrayKt.toArray(claiming(2, "a", "b", "c")));
        assertArrayEquals(new Object[]{"a"}, CollectionToArrayKt.toArray(claiming(3, "a")));
        assertEquals(0, CollectionToArrayKt.toArray(claiming(2)).length);

        String[] roomy = {"x", "x", "x", "x"};
        assertSame(roomy, CollectionToArrayKt.toArrayWithTarget(List.of("a", "b"), roomy));
        assertArrayEquals(new String[]{"a", "b", null, "x"}, roomy);
        Object[] small = CollectionToArrayKt.toArrayWithTarget(List.of("a", "b", "c"), new String[1]);
        assertEquals(String[].class, small.getClass());
        assertArrayEquals(new String[]{"a", "b", "c"}, small);
        String[] cleared = {"x", "x"};
        CollectionToArrayKt.toArrayWithTarget(List.of(), cleared);
        assertArrayEquals(new String[]{null, "x"}, cleared);
    }

    @SuppressWarnings("unchecked")
    private static <T> T reserialized(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    private static Parcel parcelled(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    private static float[] values(MyMatrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    @Test
    public void canvasDataRoundTrips() throws Exception {
        TextData text = new TextData();
        text.positionX = 12f;
        text.positionY = 34f;
        text.previewText = "Hello";
        text.fontPath = "fonts/a.otf";
        text.rotation = 45f;
        text.outlined = true;
        text.color = 0xff00ff00;
        text.alpha = 128;
        text.matrix.setTranslate(5f, 6f);
        text.paint.setColor(0xff0000ff);
        text.paint.setTextSize(30f);
        text.paint.setTextAlign(Paint.Align.CENTER);
        text.paint.setAlpha(100);
        for (TextData copy : new TextData[]{TextData.CREATOR.createFromParcel(parcelled(text)), reserialized(text)}) {
            assertEquals(List.of(12f, 34f, 60f, 45f), List.of(copy.positionX, copy.positionY, copy.textSize, copy.rotation));
            assertEquals(List.of("Hello", "fonts/a.otf", text.uuid), List.of(copy.previewText, copy.fontPath, copy.uuid));
            assertEquals(List.of(true, 0xff00ff00, 128), List.of(copy.outlined, copy.color, copy.alpha));
            assertArrayEquals(values(text.matrix), values(copy.matrix), 0f);
            assertNull(copy.rotationMatrix);
            assertTrue(copy.paint.isAntiAlias());
            assertEquals(List.of(0x0000ff, 100, 30f, Paint.Align.CENTER), List.of(copy.paint.getColor() & 0xffffff,
                    copy.paint.getAlpha(), copy.paint.getTextSize(), copy.paint.getTextAlign()));
        }

        MyMatrix matrix = new MyMatrix();
        matrix.setScale(2f, 3f);
        Parcel source = Parcel.obtain();
        source.writeFloat(1f);
        source.writeFloat(2f);
        source.writeParcelable(matrix, 0);
        source.writeParcelable(null, 0);
        source.writeInt(4);
        source.writeString("star");
        source.setDataPosition(0);
        StickerData sticker = StickerData.CREATOR.createFromParcel(source);
        for (StickerData copy : new StickerData[]{StickerData.CREATOR.createFromParcel(parcelled(sticker)), reserialized(sticker)}) {
            assertEquals(List.of(1f, 2f, 4, "star"), List.of(copy.positionX, copy.positionY, copy.stickerType, copy.text));
            assertArrayEquals(values(matrix), values(copy.matrix), 0f);
            assertNull(copy.savedMatrix);
        }
    }

    @Test
    public void squareLayout() {
        SquareRelativeLayout layout = new SquareRelativeLayout(RuntimeEnvironment.getApplication(), null);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        assertEquals(List.of(300, 300), List.of(layout.getMeasuredWidth(), layout.getMeasuredHeight()));
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(List.of(200, 200), List.of(layout.getMeasuredWidth(), layout.getMeasuredHeight()));
    }
}
