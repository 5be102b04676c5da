package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    private static View cell(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String clip(Activity activity) {
        return activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int backgroundOf(Activity activity, int id) {
        return shadowOf(((Button) activity.findViewById(id)).getBackground()).getCreatedFromResId();
    }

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
    public void decorationsListAndCopy() {
        DecorationsActivity activity = Robolectric.buildActivity(DecorationsActivity.class).setup().get();
        String[] left = activity.getResources().getStringArray(R.array.decorate1);
        String[] right = activity.getResources().getStringArray(R.array.decorate2);
        activity.inputEditText.setText("hello");
        assertEquals(left.length, activity.recyclerView.getAdapter().getItemCount());
        TextView entry = (TextView) cell(activity.recyclerView, 2);
        assertEquals(left[2] + "hello" + right[2], entry.getText().toString());
        entry.performClick();
        assertEquals(left[2] + "hello" + right[2], clip(activity));
        assertTrue(ShadowToast.showedToast("Copied"));
    }

    @Test
    public void emoticonPagesAndCopy() {
        EmoticonsActivity activity = Robolectric.buildActivity(EmoticonsActivity.class).setup().get();
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        activity.findViewById(R.id.romance).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.btn_press, backgroundOf(activity, R.id.romance));
        activity.viewPager.setCurrentItem(3);
        assertEquals(R.drawable.btn_press, backgroundOf(activity, R.id.angry));
        assertEquals(R.drawable.btn_unpress, backgroundOf(activity, R.id.romance));

        TextView emoticon = (TextView) cell(page(activity, 3), 0);
        emoticon.performClick();
        assertEquals(emoticon.getText().toString(), clip(activity));
    }

    @Test
    public void createPicksSharesCopiesClears() {
        CreateActivity activity = Robolectric.buildActivity(CreateActivity.class).setup().get();
        assertEquals(15, activity.viewPager.getAdapter().getCount());
        activity.findViewById(R.id.Chess).performClick();
        assertEquals(4, activity.viewPager.getCurrentItem());
        activity.editText.setText("go ");
        cell(page(activity, 4), 0).performClick();
        cell(page(activity, 14), 1).performClick();
        assertEquals("go ♔(ಠ¿ಠ)", activity.editText.getText().toString());

        activity.shareButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("go ♔(ಠ¿ಠ)", sent.getStringExtra(Intent.EXTRA_TEXT));
        activity.copyButton.performClick();
        assertEquals("go ♔(ಠ¿ಠ)", clip(activity));
        activity.clearButton.performClick();
        assertEquals("", activity.editText.getText().toString());
    }

    @Test
    public void bioTemplateAndPicks() {
        InstaBioAtivity activity = Robolectric.buildActivity(InstaBioAtivity.class).setup().get();
        activity.inputText.setText("old");
        activity.templatesButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView template = dialog.findViewById(R.id.bio16);
        template.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(template.getText().toString(), activity.inputText.getText().toString());
        activity.findViewById(R.id.Greek).performClick();
        cell(page(activity, 7), 0).performClick();
        assertEquals(template.getText() + "Α", activity.inputText.getText().toString());
    }

    private static boolean marksIn(String text, char[] set) {
        return text.replaceAll("[a-z ]", "").chars().allMatch(c -> new String(set).indexOf(c) >= 0);
    }

    @Test
    public void glitchText() {
        GlitchTextActivity activity = Robolectric.buildActivity(GlitchTextActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        activity.seekBar.setProgress(10);
        activity.midCheck.setChecked(false);
        activity.downCheck.setChecked(false);
        // marks already in the input are dropped
        activity.inputEditText.setText("glitch\u0301\u0334\u0316 me");
        String preview = activity.previewText.getText().toString();
        assertEquals(preview, activity.previewString);
        assertEquals("glitch me", preview.replaceAll("[^a-z ]", ""));
        assertTrue(preview.length() > 9 && marksIn(preview, GlitchChars.upChars));

        activity.findViewById(R.id.share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(preview, sent.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.copy).performClick();
        String copied = clip(activity);
        assertEquals("glitch me", copied.replaceAll("[^a-z ]", ""));
        assertTrue(ShadowToast.showedToast("Copied to clipboard"));
        activity.inputEditText.setText("");
        activity.onResume();
        assertEquals(copied, activity.inputEditText.getText().toString());

        activity.upCheck.setChecked(false);
        assertEquals("glitch me", activity.previewText.getText().toString());
        activity.downCheck.setChecked(true);
        assertTrue(activity.previewString.length() > 9 && marksIn(activity.previewString, GlitchChars.downChars));
    }
}
