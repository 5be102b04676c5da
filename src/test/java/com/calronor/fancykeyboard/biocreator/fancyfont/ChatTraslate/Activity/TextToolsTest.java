/*
 * Robolectric tests for the text tool screens: each test drives an activity with clicks and text
 * changes, then checks the editor, the clipboard, a share intent or a button background. The
 * static helpers are shared. cell lays out a RecyclerView, after switching a ViewPager page if
 * given one, and returns one row. tap clicks a row and returns its text, and clip, sent and bg
 * read back what those clicks did.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import unnamed.GlitchChars;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
	static TextView cell(View list, int pos) {
		// An exact 1080 by 4000 measure and layout make the RecyclerView bind its rows; without a
		// layout pass findViewHolderForAdapterPosition returns null.
		list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
		list.layout(0, 0, 1080, 4000);
		return (TextView) ((RecyclerView) list).findViewHolderForAdapterPosition(pos).itemView;
	}

	static TextView cell(Activity a, int page, int pos) {
		ViewPager pager = a.findViewById(R.id.viewpager);
		pager.setCurrentItem(page);
		// Idling lets the pager create and attach the new page's fragment, so
		// getItem(page).getView() has a view to lay out.
		shadowOf(Looper.getMainLooper()).idle();
		return cell(((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView(), pos);
	}

	static String str(TextView v) { return v.getText().toString(); }

	static String tap(TextView v) {
		v.performClick();
		return str(v);
	}

	static String clip(Activity a) { return a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString(); }

	/**
	 * Sharing goes through a chooser, so the shared text is read from the send intent wrapped in
	 * EXTRA_INTENT.
	 */
	static String sent(Activity a) { return shadowOf(a).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT); }

	static int bg(Activity a, int id) { return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId(); }

	@Test
	public void decorations() {
		var a = Robolectric.buildActivity(DecorationsActivity.class).setup().get();
		a.inputEditText.setText("hi");
		// Row 2 wraps the input in entry 2 of both decoration arrays, e.g. decorate1[2] + "hi" +
		// decorate2[2], and tapping it copies that string.
		String entry = a.getResources().getStringArray(R.array.decorate1)[2] + "hi" + a.getResources().getStringArray(R.array.decorate2)[2];
		assertEquals(entry, tap(cell(a.recyclerView, 2)));
		assertEquals(entry, clip(a));
	}

	@Test
	public void emoticons() {
		var a = Robolectric.buildActivity(EmoticonsActivity.class).setup().get();
		a.findViewById(R.id.romance).performClick();
		assertEquals(2, a.viewPager.getCurrentItem());
		assertEquals(tap(cell(a, 3, 0)), clip(a));
		// After moving to page 3 the romance button shows the unpressed background and the angry
		// button the pressed one.
		assertEquals(List.of(R.drawable.btn_unpress, R.drawable.btn_press), List.of(bg(a, R.id.romance), bg(a, R.id.angry)));
	}

	@Test
	public void createAndBio() {
		var c = Robolectric.buildActivity(CreateActivity.class).setup().get();
		c.editText.setText("go ");
		// Each tapped cell appends its text after "go ", in tap order.
		String t = "go " + tap(cell(c, 4, 0)) + tap(cell(c, 14, 1));
		assertEquals(t, str(c.editText));
		c.shareButton.performClick();
		assertEquals(t, sent(c));
		c.copyButton.performClick();
		assertEquals(t, clip(c));
		c.clearButton.performClick();
		assertEquals("", str(c.editText));

		var b = Robolectric.buildActivity(InstaBioAtivity.class).setup().get();
		b.inputText.setText("old");
		b.templatesButton.performClick();
		var d = ShadowDialog.getLatestDialog();
		// Picking a template replaces "old" and closes the dialog; the page 7 cell is then
		// appended.
		t = tap(d.findViewById(R.id.bio16)) + tap(cell(b, 7, 0));
		assertFalse(d.isShowing());
		assertEquals(t, str(b.inputText));
	}

	@Test
	public void glitchText() {
		var a = Robolectric.buildActivity(GlitchTextActivity.class).setup().get();
		a.seekBar.setProgress(10);
		a.midCheck.setChecked(false);
		a.downCheck.setChecked(false);
		a.inputEditText.setText("hi");
		String p = str(a.previewText);
		// With only the upper marks enabled, every char added around "h" and "i" must come from
		// GlitchChars.upChars, and at least one must be added.
		assertTrue(p.length() > 2 && p.replaceAll("[hi]", "").chars().allMatch(c -> new String(GlitchChars.upChars).indexOf(c) >= 0));
		a.findViewById(R.id.share).performClick();
		assertEquals(p, sent(a));
		a.findViewById(R.id.copy).performClick();
		String copied = clip(a);
		assertEquals("hi", copied.replaceAll("[^hi]", ""));
		a.inputEditText.setText("");
		// With the input emptied, onResume is expected to refill it with the text copied just
		// before.
		a.onResume();
		assertEquals(copied, str(a.inputEditText));
	}
}
