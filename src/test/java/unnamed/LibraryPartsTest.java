package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;


import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.box.StickerData;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas.MyMatrix;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas.SquareRelativeLayout;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas.TextData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Timestamp;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private static final String ISO = "\"2020-05-05T00:00:00Z\"";
    private static final long MAY_5_2020_UTC = 1588636800000L;

    // ---- JSON adapters

    @Test
    public void datesParseDefaultThenUsThenIsoAndWriteUs() throws IOException {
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
    }

    @Test
    public void sqlDateTypesComeBackAsThemselves() throws IOException {
        Object date = new DefaultDateTypeAdapter(java.sql.Date.class, "dd MMMM yyyy").fromJson(ISO);
        Object stamp = new DefaultDateTypeAdapter(Timestamp.class, "dd MMMM yyyy").fromJson(ISO);

        assertEquals(java.sql.Date.class, date.getClass());
        assertEquals(new Timestamp(MAY_5_2020_UTC), stamp);
    }

    @Test
    public void nullPassesThroughBothAdapters() throws IOException {
        DefaultDateTypeAdapter dates = new DefaultDateTypeAdapter(Date.class, "dd MMMM yyyy");
        // null never reaches the wrapped adapter
        NullSafeTypeAdapter nullSafe = new NullSafeTypeAdapter(null);

        assertNull(dates.fromJson("null"));
        assertEquals("null", dates.toJson(null));
        assertNull(nullSafe.fromJson("null"));
        assertEquals("null", nullSafe.toJson(null));
        assertEquals(MAY_5_2020_UTC, ((Date) new NullSafeTypeAdapter(dates).fromJson(ISO)).getTime());
    }

    // ---- factories

    @Test
    public void listFactoryMakesAFreshEmptyListEachCall() {
        ListFactory factory = new ListFactory(new Registry());
        List<?> first = (List<?>) factory.create();

        assertTrue(first.isEmpty());
        assertNotSame(first, factory.create());
    }

    public static Object counterFactory(Class<?> type, int option) throws Exception {
        return type.getConstructor(int.class).newInstance(option);
    }

    @Test
    public void staticMethodFactoryAllocatesOnlyConcreteClasses() throws Exception {
        StaticMethodFactory factory = new StaticMethodFactory(
                getClass().getMethod("counterFactory", Class.class, int.class), 7);

        assertEquals(7, factory.allocate(AtomicInteger.class).get());
        assertThrows(UnsupportedOperationException.class, () -> factory.allocate(Runnable.class));
        assertThrows(UnsupportedOperationException.class, () -> factory.allocate(AbstractList.class));
    }

    // ---- fetch status

    @Test
    public void fetchOutcomeIsStored() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("fetch", Context.MODE_PRIVATE);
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

    // ---- Kotlin helpers

    @Test
    public void intRangeEqualityHashEmptinessAndText() {
        assertEquals(new IntRange(5, 1), new IntRange(3, 0));
        assertEquals(-1, new IntRange(5, 1).hashCode());
        assertTrue(new IntRange(5, 1).isEmpty());
        assertFalse(new IntRange(1, 1).isEmpty());
        assertEquals(new IntRange(1, 5), new IntRange(1, 5));
        assertEquals(31 + 5, new IntRange(1, 5).hashCode());
        assertNotEquals(new IntRange(1, 5), new IntRange(1, 6));
        assertEquals("1..5", new IntRange(1, 5).toString());
    }

    @Test
    public void intRangeIteratorStepsToLastThenThrows() {
        IntRangeIterator up = new IntRangeIterator(1, 7, 3);
        assertEquals(1, up.nextInt());
        assertEquals(4, up.nextInt());
        assertEquals(7, up.nextInt());
        assertFalse(up.hasNext());
        assertThrows(NoSuchElementException.class, up::nextInt);

        IntRangeIterator down = new IntRangeIterator(2, 1, -1);
        assertEquals(2, down.nextInt());
        assertEquals(1, down.nextInt());
        assertFalse(down.hasNext());
        assertFalse(new IntRangeIterator(2, 1, 1).hasNext());
    }

    @Test
    public void arrayIteratorGoesInOrderThenStops() {
        ArrayIterator<String> it = new ArrayIterator<>(new String[]{"a", "b"});

        assertEquals("a", it.next());
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(UnsupportedOperationException.class, it::remove);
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
    public void toArrayMatchesWhatTheIteratorYields() {
        assertArrayEquals(new Object[]{"a", "b"}, CollectionToArrayKt.toArray(List.of("a", "b")));
        assertArrayEquals(new Object[]{"a", "b", "c"}, CollectionToArrayKt.toArray(claiming(2, "a", "b", "c")));
        assertArrayEquals(new Object[]{"a"}, CollectionToArrayKt.toArray(claiming(3, "a")));
        assertEquals(0, CollectionToArrayKt.toArray(claiming(2)).length);
    }

    @Test
    public void toArrayWithTargetFillsOrReplacesTheCallersArray() {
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

    // ---- canvas data

    @SuppressWarnings("unchecked")
    private static <T> T reserialized(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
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

    private static TextData sampleText() {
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
        return text;
    }

    private static void assertSameText(TextData expected, TextData actual) {
        assertEquals(expected.positionX, actual.positionX, 0f);
        assertEquals(expected.positionY, actual.positionY, 0f);
        assertEquals(expected.textSize, actual.textSize, 0f);
        assertEquals(expected.previewText, actual.previewText);
        assertEquals(expected.fontPath, actual.fontPath);
        assertEquals(expected.uuid, actual.uuid);
        assertEquals(expected.rotation, actual.rotation, 0f);
        assertEquals(expected.outlined, actual.outlined);
        assertEquals(expected.color, actual.color);
        assertEquals(expected.alpha, actual.alpha);
        assertArrayEquals(values(expected.matrix), values(actual.matrix), 0f);
        assertNull(actual.rotationMatrix);
        assertTrue(actual.paint.isAntiAlias());
        assertEquals(0x0000ff, actual.paint.getColor() & 0x00ffffff);
        assertEquals(100, actual.paint.getAlpha());
        assertEquals(30f, actual.paint.getTextSize(), 0f);
        assertEquals(Paint.Align.CENTER, actual.paint.getTextAlign());
    }

    @Test
    public void textDataRoundTripsThroughParcel() {
        TextData text = sampleText();

        assertSameText(text, TextData.CREATOR.createFromParcel(parcelled(text)));
    }

    @Test
    public void textDataRoundTripsThroughSerialization() throws Exception {
        TextData text = sampleText();

        assertSameText(text, reserialized(text));
    }

    @Test
    public void stickerDataRoundTripsThroughParcelAndSerialization() throws Exception {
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

        for (StickerData copy : new StickerData[]{
                StickerData.CREATOR.createFromParcel(parcelled(sticker)), reserialized(sticker)}) {
            assertEquals(1f, copy.positionX, 0f);
            assertEquals(2f, copy.positionY, 0f);
            assertArrayEquals(values(matrix), values(copy.matrix), 0f);
            assertNull(copy.savedMatrix);
            assertEquals(4, copy.stickerType);
            assertEquals("star", copy.text);
        }
    }

    @Test
    public void squareLayoutTakesExactWidthElseSmallerSide() {
        SquareRelativeLayout layout = new SquareRelativeLayout(RuntimeEnvironment.getApplication(), null);

        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(300, layout.getMeasuredHeight());

        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(200, layout.getMeasuredWidth());
        assertEquals(200, layout.getMeasuredHeight());
    }
}
