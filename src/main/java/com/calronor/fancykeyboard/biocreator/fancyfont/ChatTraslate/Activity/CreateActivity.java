/*
 * This screen lets the user build a piece of text by typing into an edit field and by appending
 * symbols picked from fifteen swipeable pages, then copy it, share it or clear it. The field
 * `text` mirrors the edit field's content. A TextWatcher rewrites it on every edit, and
 * onTextPicked appends a picked string to it and writes the result back into the field. A row of
 * fifteen buttons and the ViewPager are kept in step in both directions. Tapping a button selects
 * a page by index and highlights that button, and a swipe's onPageSelected highlights the button
 * at the new index. Those indices only line up because the buttons use the same order in which
 * onCreate adds the fragments to the adapter.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import unnamed.ArrowFragment;
import unnamed.AstroFragment;
import unnamed.BaseActivity;
import unnamed.BracketFragment;
import unnamed.ChessFragment;
import unnamed.CurrencyFragment;
import unnamed.EmoticonPagerAdapter;
import unnamed.EmojiGridFragment;
import unnamed.GenderFragment;
import unnamed.GreekFragment;
import unnamed.KaomojiFragment;
import unnamed.MathFragment;
import unnamed.NumberFragment;
import unnamed.RomanceFragment;
import unnamed.SadFragment;
import unnamed.StarFragment;
import unnamed.TrademarkFragment;

/**
 * Activity that owns the edit field, the symbol pager and the category buttons. It receives picked
 * symbols through EmojiGridFragment.TextPickListener, so any fragment that reports to that
 * interface ends up calling onTextPicked here.
 */
public class CreateActivity extends BaseActivity implements
        EmojiGridFragment.TextPickListener{
    /**
     * Holds the text being composed. Share and copy read this view's content at tap time, not the
     * `text` field.
     */
    public EditText editText;
    public ImageView shareButton;
    public ImageView copyButton;
    public ImageView clearButton;
	/**
	 * Copy of the edit field's content. The TextWatcher in onCreate keeps it current, and
	 * onTextPicked builds on it. It starts as "" so the first pick has something to append to.
	 */
	public String text = "";
	/**
	 * Pager holding the fifteen symbol pages. Its page indices 0 to 14 are the indices that the
	 * button listeners and onPageSelected use.
	 */
	public ViewPager viewPager;
	/**
	 * Category buttons, one per pager page. At any time the selected one has the btn_press
	 * background and the rest have btn_unpress.
	 */
	public Button starButton, numberButton, trademarkButton, happyButton,
			sadButton, romanceButton, angryButton;
	public Button arrowButton, astroButton, bracketButton, chessButton, currencyButton,
			genderButton, greekButton;
	public Button mathButton;

	/**
	 * Appends the picked string to the end of `text` and replaces the whole field with the result,
	 * so a symbol always lands after the existing content rather than at the cursor. For example,
	 * with `text` = "hi" and a pick of "♥", `text` becomes "hi♥" and the field shows "hi♥".
	 * setText then fires the TextWatcher, which stores the same "hi♥" back into `text`. If the
	 * user had typed since the last pick, the watcher has already folded that typing into `text`,
	 * so nothing typed is lost.
	 */
	@Override
	public void onTextPicked(String text) {
		Log.e("AVYU", text);
		this.text = this.text + text;
		editText.setText(this.text);

	}

	/**
	 * Gives all fifteen category buttons the btn_unpress background. Each button listener calls
	 * this first and only then presses its own button. Reversing that order would clear the
	 * highlight just set.
	 */
	public void resetButtonBackgrounds() {
		starButton.setBackgroundResource(R.drawable.btn_unpress);
		arrowButton.setBackgroundResource(R.drawable.btn_unpress);
		astroButton.setBackgroundResource(R.drawable.btn_unpress);
		bracketButton.setBackgroundResource(R.drawable.btn_unpress);
		chessButton.setBackgroundResource(R.drawable.btn_unpress);
		currencyButton.setBackgroundResource(R.drawable.btn_unpress);
		genderButton.setBackgroundResource(R.drawable.btn_unpress);
		greekButton.setBackgroundResource(R.drawable.btn_unpress);
		mathButton.setBackgroundResource(R.drawable.btn_unpress);
		numberButton.setBackgroundResource(R.drawable.btn_unpress);
		trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
		happyButton.setBackgroundResource(R.drawable.btn_unpress);
		sadButton.setBackgroundResource(R.drawable.btn_unpress);
		romanceButton.setBackgroundResource(R.drawable.btn_unpress);
		angryButton.setBackgroundResource(R.drawable.btn_unpress);
	}

	/**
	 * Wires the screen together. The layout must be inflated before any findViewById call. The
	 * adapter must be filled before it is attached to the pager. The buttons must be looked up
	 * before the page listener is registered, because that listener touches every button field.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		// Inflates activity_create. Every findViewById call below depends on this having run
		// first, otherwise each lookup would find nothing.
		setContentView(R.layout.activity_create);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		editText = (EditText) findViewById(R.id.enterText);
        shareButton = (ImageView) findViewById(R.id.share);
		copyButton = (ImageView) findViewById(R.id.copy);
		clearButton = (ImageView) findViewById(R.id.clear);

		// The asset typeface below is applied only to this one TextView. The edit field and the
		// buttons keep the fonts set for them elsewhere.
		TextView font = (TextView) findViewById(R.id.textView1);
		// Set/ assign the font from assets
        font.setTypeface(Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf"));

		// The adapter exposes two parallel lists, fragments and titles. Each fragment is added
		// together with its title so that both sit at the same index. The add order fixes the page
		// indices: 0 Star, 1 Arrow, 2 Astro, 3 Bracket, 4 Chess, 5 Currency, 6 Gender, 7 Greek, 8
		// Math, 9 Number, 10 Trademark, 11 Happy, 12 Sad, 13 Romance, 14 Angry. Inserting or
		// reordering an entry shifts every later index, and then the button listeners and
		// onPageSelected must be renumbered to match.
		EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(getSupportFragmentManager());
		adapter.fragments.add(new StarFragment());
		adapter.titles.add("Star");
		adapter.fragments.add(new ArrowFragment());
		adapter.titles.add("Arrow");
		adapter.fragments.add(new AstroFragment());
		adapter.titles.add("Astro");
		adapter.fragments.add(new BracketFragment());
		adapter.titles.add("Bracket");
		adapter.fragments.add(new ChessFragment());
		adapter.titles.add("Chess");
		adapter.fragments.add(new CurrencyFragment());
		adapter.titles.add("Currency");
		adapter.fragments.add(new GenderFragment());
		adapter.titles.add("Gender");
		adapter.fragments.add(new GreekFragment());
		adapter.titles.add("Greek");
		adapter.fragments.add(new MathFragment());
		adapter.titles.add("Math");
		adapter.fragments.add(new NumberFragment());
		adapter.titles.add("Number");
		adapter.fragments.add(new TrademarkFragment());
		adapter.titles.add("Trademark");
		// Index 11 is EmojiGridFragment under the title "Happy". This is the page that happyButton
		// and onPageSelected's position 11 refer to.
		adapter.fragments.add(new EmojiGridFragment());
		adapter.titles.add("Happy");
		adapter.fragments.add(new SadFragment());
		adapter.titles.add("Sad");
		adapter.fragments.add(new RomanceFragment());
		adapter.titles.add("Romance");
		// Index 14 is KaomojiFragment under the title "Angry". This is the last page, the one that
		// angryButton selects.
		adapter.fragments.add(new KaomojiFragment());
		adapter.titles.add("Angry");

		// Attached only after all fifteen fragment and title pairs are in the lists, so the pager
		// sees the complete set from the start.
		viewPager.setAdapter(adapter);

		// Button fields are filled here, before the page listener below is registered.
		// onPageSelected sets backgrounds on every one of them and would fail on an unset field.
		starButton = (Button) findViewById(R.id.Star);
		arrowButton = (Button) findViewById(R.id.Arrow);
		astroButton = (Button) findViewById(R.id.Astro);
		bracketButton = (Button) findViewById(R.id.Bracket);
		chessButton = (Button) findViewById(R.id.Chess);
		currencyButton = (Button) findViewById(R.id.Currency);
		genderButton = (Button) findViewById(R.id.Gender);
		greekButton = (Button) findViewById(R.id.Greek);
		mathButton = (Button) findViewById(R.id.Math);
		numberButton = (Button) findViewById(R.id.Number);
		trademarkButton = (Button) findViewById(R.id.Trademark);
		happyButton = (Button) findViewById(R.id.Happy);
		sadButton = (Button) findViewById(R.id.Sad);
		romanceButton = (Button) findViewById(R.id.Romance);
		angryButton = (Button) findViewById(R.id.Angry);

		// Keeps `text` equal to whatever the field holds after any change: typing, deleting, the
		// clear button, or onTextPicked's own setText. Without this, a later pick would append to
		// an old value and overwrite the user's typed edits. For example, typing "ab", then
		// picking "★", gives "ab★".
		editText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				// `s` is the field's full content after the change, not just the inserted part, so
				// the whole string replaces `text`.
				text = s.toString();
			}
		});

		// Handles page changes from swipes. A button tap also changes the page through
		// setCurrentItem, and ViewPager reports that change here as well, so both paths end in the
		// same highlight state.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// Gives the button at the selected index the btn_press background and every other
			// button btn_unpress. Each branch repeats the call to setCurrentItem with the page
			// that was just selected. The branch order follows the adapter order, so position 8,
			// for example, presses mathButton, which matches MathFragment at index 8. A position
			// above 14 matches no branch and leaves all backgrounds as they were.
			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					viewPager.setCurrentItem(0);
					starButton.setBackgroundResource(R.drawable.btn_press);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 1) {
					viewPager.setCurrentItem(1);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_press);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 2) {
					viewPager.setCurrentItem(2);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_press);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 3) {
					viewPager.setCurrentItem(3);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_press);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 4) {
					viewPager.setCurrentItem(4);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_press);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 5) {
					viewPager.setCurrentItem(5);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_press);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 6) {
					viewPager.setCurrentItem(6);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_press);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 7) {
					viewPager.setCurrentItem(7);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_press);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 8) {
					viewPager.setCurrentItem(8);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_press);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 9) {
					viewPager.setCurrentItem(9);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_press);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 10) {
					viewPager.setCurrentItem(10);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_press);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 11) {
					viewPager.setCurrentItem(11);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_press);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 12) {
					viewPager.setCurrentItem(12);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_press);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 13) {
					viewPager.setCurrentItem(13);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_press);
					angryButton.setBackgroundResource(R.drawable.btn_unpress);
				} else if (position == 14) {
					viewPager.setCurrentItem(14);
					starButton.setBackgroundResource(R.drawable.btn_unpress);
					arrowButton.setBackgroundResource(R.drawable.btn_unpress);
					astroButton.setBackgroundResource(R.drawable.btn_unpress);
					bracketButton.setBackgroundResource(R.drawable.btn_unpress);
					chessButton.setBackgroundResource(R.drawable.btn_unpress);
					currencyButton.setBackgroundResource(R.drawable.btn_unpress);
					genderButton.setBackgroundResource(R.drawable.btn_unpress);
					greekButton.setBackgroundResource(R.drawable.btn_unpress);
					mathButton.setBackgroundResource(R.drawable.btn_unpress);
					numberButton.setBackgroundResource(R.drawable.btn_unpress);
					trademarkButton.setBackgroundResource(R.drawable.btn_unpress);
					happyButton.setBackgroundResource(R.drawable.btn_unpress);
					sadButton.setBackgroundResource(R.drawable.btn_unpress);
					romanceButton.setBackgroundResource(R.drawable.btn_unpress);
					angryButton.setBackgroundResource(R.drawable.btn_press);
				}
			}

		});

		// Empties the field. The resulting setText("") fires the TextWatcher, which sets `text` to
		// "", so the next picked symbol starts a fresh string.
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});

		// Shares the field's current content as plain text through the system chooser. An empty
		// field is sent as an empty string, because nothing here checks for length.
		shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds an implicit ACTION_SEND intent. Wrapping it in createChooser makes the
                // system show the "Share via" picker each time rather than reusing a default
                // target app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, editText.getText().toString());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));

            }
        });

		// Puts the field's current content on the system clipboard as a plain-text clip, replacing
		// the previous primary clip, and then shows a short "Copied..." toast.
		copyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// "label" is the clip's description shown by the system, not part of the copied
				// text. The text is read from the view at tap time.
				ClipData clip = ClipData.newPlainText("label", editText.getText().toString());
				clipboard.setPrimaryClip(clip);
				Toast.makeText(getApplicationContext(), "Copied...", Toast.LENGTH_SHORT).show();

			}
		});

		// The on-screen back arrow calls onBackPressed, so it behaves the same as the device's
		// back action.
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    onBackPressed();
			}
		});

		// The fifteen button fields are fetched again by the same ids used above. The click
		// listeners that follow are attached to these references.
		starButton = (Button) findViewById(R.id.Star);
		arrowButton = (Button) findViewById(R.id.Arrow);
		astroButton = (Button) findViewById(R.id.Astro);
		bracketButton = (Button) findViewById(R.id.Bracket);
		chessButton = (Button) findViewById(R.id.Chess);
		currencyButton = (Button) findViewById(R.id.Currency);
		genderButton = (Button) findViewById(R.id.Gender);
		greekButton = (Button) findViewById(R.id.Greek);
		mathButton = (Button) findViewById(R.id.Math);
		numberButton = (Button) findViewById(R.id.Number);
		trademarkButton = (Button) findViewById(R.id.Trademark);
		happyButton = (Button) findViewById(R.id.Happy);
		sadButton = (Button) findViewById(R.id.Sad);
		romanceButton = (Button) findViewById(R.id.Romance);
		angryButton = (Button) findViewById(R.id.Angry);

		// The button listeners below all follow the same three steps: reset all backgrounds, move
		// the pager to the button's index, and press this button. The index each one passes must
		// match that category's position in the adapter. For example, the Star button selects
		// index 0, which is StarFragment.
		starButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(0);
				starButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 1, the Arrow page.
		arrowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(1);
				arrowButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 2, the Astro page.
		astroButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(2);
				astroButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 3, the Bracket page.
		bracketButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(3);
				bracketButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 4, the Chess page.
		chessButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(4);
				chessButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 5, the Currency page.
		currencyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(5);
				currencyButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 6, the Gender page.
		genderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(6);
				genderButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 7, the Greek page.
		greekButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(7);
				greekButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 8, the Math page. The page change also reaches onPageSelected, which
		// applies the same highlight.
		mathButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(8);
				mathButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 9, the Number page.
		numberButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(9);
				numberButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 10, the Trademark page.
		trademarkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(10);
				trademarkButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 11, the EmojiGridFragment page titled "Happy".
		happyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(11);
				happyButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 12, the Sad page.
		sadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(12);
				sadButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 13, the Romance page.
		romanceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(13);
				romanceButton.setBackgroundResource(R.drawable.btn_press);
			}
		});

		// Selects index 14, the KaomojiFragment page titled "Angry". This is the highest index the
		// adapter is given.
		angryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetButtonBackgrounds();
				viewPager.setCurrentItem(14);
				angryButton.setBackgroundResource(R.drawable.btn_press);
			}
		});
	}

}
