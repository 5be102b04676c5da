package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.EmojiGridFragment;
import unnamed.EmoticonFragment;
import unnamed.EmoticonPagerAdapter;
import unnamed.GlitchChars;
import unnamed.KaomojiFragment;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    /** Lays the list out and returns the view of the entry at pos. */
    private static View cell(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String clip(Activity activity) {
        ClipData data = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return data.getItemAt(0).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int backgroundOf(Activity activity, int id) {
        return shadowOf(((Button) activity.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    /** The grid of the pager's page at index, shown first. */
    private static RecyclerView page(Activity activity, int index) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        idle();
        Object page = ((EmoticonPagerAdapter) pager.getAdapter()).fragments.get(index);
        if (page instanceof EmojiGridFragment) return ((EmojiGridFragment) page).recyclerView;
        if (page instanceof KaomojiFragment) return ((KaomojiFragment) page).recycler;
        return ((EmoticonFragment) page).recycler;
    }

    @Test
    public void decorationsListTheTextOncePerDecorationAndCopyATappedEntry() {
        DecorationsActivity activity = Robolectric.buildActivity(DecorationsActivity.class).setup().get();
        String[] left = activity.getResources().getStringArray(R.array.decorate1);
        String[] right = activity.getResources().getStringArray(R.array.decorate2);
        assertEquals(left.length, right.length);

        activity.inputEditText.setText("hello");
        assertEquals(left.length, activity.recyclerView.getAdapter().getItemCount());
        TextView entry = (TextView) cell(activity.recyclerView, 2);
        assertEquals(left[2] + "hello" + right[2], entry.getText().toString());

        entry.performClick();
        assertEquals(left[2] + "hello" + right[2], clip(activity));
        assertTrue(ShadowToast.showedToast("Copied"));
    }

    @Test
    public void emoticonsMoveBetweenFourPagesWithTheHighlightAndCopyATappedEmoticon() {
        EmoticonsActivity activity = Robolectric.buildActivity(EmoticonsActivity.class).setup().get();
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        activity.findViewById(R.id.romance).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.btn_press, backgroundOf(activity, R.id.romance));
        assertEquals(R.drawable.btn_unpress, backgroundOf(activity, R.id.happy));

        // a swipe selects the page without a button
        activity.viewPager.setCurrentItem(3);
        assertEquals(R.drawable.btn_press, backgroundOf(activity, R.id.angry));
        assertEquals(R.drawable.btn_unpress, backgroundOf(activity, R.id.romance));

        TextView emoticon = (TextView) cell(page(activity, 3), 0);
        emoticon.performClick();
        assertEquals(emoticon.getText().toString(), clip(activity));
    }

    @Test
    public void createAppendsPickedSymbolsAndSharesCopiesAndClears() {
        CreateActivity activity = Robolectric.buildActivity(CreateActivity.class).setup().get();
        assertEquals(15, activity.viewPager.getAdapter().getCount());
        activity.findViewById(R.id.Chess).performClick();
        assertEquals(4, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.btn_press, backgroundOf(activity, R.id.Chess));
        assertEquals(R.drawable.btn_unpress, backgroundOf(activity, R.id.Star));

        activity.editText.setText("go ");
        cell(page(activity, 4), 0).performClick();
        cell(page(activity, 14), 1).performClick();
        assertEquals("go ♔(ಠ¿ಠ)", activity.editText.getText().toString());

        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("go ♔(ಠ¿ಠ)", sent.getStringExtra(Intent.EXTRA_TEXT));

        activity.copyButton.performClick();
        assertEquals("go ♔(ಠ¿ಠ)", clip(activity));

        activity.clearButton.performClick();
        assertEquals("", activity.editText.getText().toString());
    }

    @Test
    public void bioTemplateReplacesTheTextAndClosesTheDialogThenPicksAppend() {
        InstaBioAtivity activity = Robolectric.buildActivity(InstaBioAtivity.class).setup().get();
        activity.inputText.setText("old");
        activity.templatesButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView template = dialog.findViewById(R.id.bio16);
        assertNotEquals("", template.getText().toString());

        template.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(template.getText().toString(), activity.inputText.getText().toString());

        activity.findViewById(R.id.Greek).performClick();
        cell(page(activity, 7), 0).performClick();
        assertEquals(template.getText() + "Α", activity.inputText.getText().toString());
        assertEquals(R.drawable.btn_press, backgroundOf(activity, R.id.Greek));
    }

    private static String marksOf(String text) {
        return text.replaceAll("[a-z ]", "");
    }

    private static boolean allIn(String marks, char[] set) {
        for (char c : marks.toCharArray()) {
            if (new String(set).indexOf(c) < 0) return false;
        }
        return true;
    }

    @Test
    public void glitchTextStacksMarksOnEachLetterAndSharesAndCopiesIt() {
        GlitchTextActivity activity = Robolectric.buildActivity(GlitchTextActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        activity.seekBar.setProgress(10);
        activity.inputEditText.setText("glitch me");
        String preview = activity.previewText.getText().toString();
        assertEquals(preview, activity.previewString);
        assertEquals("glitch me", preview.replaceAll("[^a-z ]", ""));
        assertFalse(marksOf(preview).isEmpty());

        activity.findViewById(R.id.share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(preview, sent.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.copy).performClick();
        String copied = clip(activity);
        assertEquals("glitch me", copied.replaceAll("[^a-z ]", ""));
        assertTrue(ShadowToast.showedToast("Copied to clipboard"));

        // back on the screen, plain text on the clipboard becomes the input
        activity.inputEditText.setText("");
        activity.onResume();
        assertEquals(copied, activity.inputEditText.getText().toString());
    }

    @Test
    public void glitchCheckboxesChooseWhereMarksGoAndInputMarksAreDropped() {
        GlitchTextActivity activity = Robolectric.buildActivity(GlitchTextActivity.class).setup().get();
        activity.seekBar.setProgress(10);
        activity.midCheck.setChecked(false);
        activity.downCheck.setChecked(false);
        activity.inputEditText.setText("a\u0301b\u0334c\u0316");
        for (int i = 0; i < 20; i++) {
            String text = activity.generateGlitchText();
            assertEquals("abc", text.replaceAll("[^a-z]", ""));
            assertTrue(allIn(marksOf(text), GlitchChars.upChars));
        }

        activity.upCheck.setChecked(false);
        assertEquals("abc", activity.previewText.getText().toString());
        activity.downCheck.setChecked(true);
        assertTrue(allIn(marksOf(activity.previewString), GlitchChars.downChars));
    }
}
