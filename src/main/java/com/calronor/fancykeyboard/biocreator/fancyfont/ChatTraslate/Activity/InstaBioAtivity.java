/*
 * Builds a screen for composing a short styled text: an input field, a pager of fifteen symbol
 * pages with a matching row of fifteen tab buttons, and share, copy, clear, template and back
 * controls. Text delivered to onTextPicked, the EmojiGridFragment.TextPickListener callback, is
 * appended to the String field text and written back into the field, while a TextWatcher copies
 * every change of the field into that same String so the two stay equal. The page index is the
 * shared key: the order pages are added to the adapter, the positions tested in onPageSelected and
 * the index each tab button passes to the pager all have to agree. After a swipe or a tap exactly
 * one tab is drawn with btn_press. Everything is wired in onCreate, and the tab-button fields are
 * assigned near its end, so resetButtonBackgrounds only works once onCreate has passed that point.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import unnamed.EmojiGridFragment;
import unnamed.EmoticonPagerAdapter;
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
 * Implements EmojiGridFragment.TextPickListener so it can be handed picked text through
 * onTextPicked. All other behaviour comes from listeners attached in onCreate, which run on the UI
 * thread in response to swipes, taps and edits.
 */
public class InstaBioAtivity extends BaseActivity implements EmojiGridFragment.TextPickListener {

    /**
     * Pager showing the fifteen symbol pages. Its item index, 0 to 14, follows the order the
     * fragments are added to the adapter in onCreate, and both the tab buttons and onPageSelected
     * address pages by that same index.
     */
    public ViewPager viewPager;

    /**
     * The field the user composes in. Share and copy read from it, and every setText on it passes
     * through the TextWatcher registered in onCreate.
     */
    public EditText inputText;
    /**
     * Plain String mirror of the field's content, starting empty to match an empty field.
     * onTextPicked appends to it and the TextWatcher overwrites it on every change, so between
     * events it equals the field's text. The comments below refer to it as the mirror.
     */
    public String text = "";
    /**
     * Tab buttons in page order, star at index 0 through angry at 14. They are assigned only near
     * the end of onCreate, after the pager listener has captured its own local references to the
     * same views. resetButtonBackgrounds reads these fields, so they must be assigned before it
     * runs.
     */
    public Button starButton,arrowButton,astroButton,bracketButton,chessButton,currencyButton,genderButton,greekButton,mathButton,numberButton,trademarkButton,happyButton,sadButton,romanceButton,angryButton;
    /**
     * Icons used as buttons: share sends the field text to another app, copy puts it on the
     * clipboard, clear empties the field, and templates opens a dialog of ready-made texts.
     */
    public ImageView shareButton, copyButton, clearButton, templatesButton;

    /**
     * Receives one picked string per call and logs it under the tag AVYU at error level before
     * adding it to the text.
     */
    @Override
    public void onTextPicked(String text) {
        Log.e("AVYU", text);
        // Appending to the mirror rather than inserting at the cursor means a picked symbol always lands
        // at the end of the text, whatever the selection is. For example, with "hi" in the field
        // and "★" picked, the mirror becomes "hi★" and the field shows that.
        this.text = this.text + text;
        // setText replaces the whole content and fires the TextWatcher, which stores this same
        // string back into the mirror. After this call the field and the mirror hold the same text.
        inputText.setText(this.text);
    }

    /**
     * Draws all fifteen tab-button fields with btn_unpress so the caller can then mark a single
     * one as pressed. The fields are null until onCreate assigns them, so calling this earlier
     * would throw a NullPointerException. In the code shown it is only called from tab click
     * listeners that are registered after that assignment.
     */
    public void resetButtonBackgrounds(){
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
     * Wires the whole screen in one pass: inflate the layout, find the views, fill the pager, then
     * attach listeners. Nothing here reads savedInstanceState beyond passing it to the superclass,
     * so the composed text is rebuilt only from what the views themselves restore.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // The layout has to be set before any findViewById call below. Before this line each
        // lookup would return null, and the first method call on the result would throw.
        setContentView(R.layout.activity_insta_bio_ativity);



        TextView textView1 = findViewById(R.id.textView1);
        // Loads the header font from the app's assets by its exact file name, space included.
        // createFromAsset fails when no asset of that name exists, so renaming the font file means
        // changing this string.
        textView1.setTypeface(Typeface.createFromAsset(getAssets(),"SVN_Comic Sans MS.otf"));

        // The casts assume the layout's viewpager and enterText ids belong to a ViewPager and an
        // EditText. A different widget type under either id would fail here with a
        // ClassCastException.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        inputText = (EditText) findViewById(R.id.enterText);

        // Each of these four ImageViews gets its click listener further down in this method. Until
        // then a tap on them does nothing.
        shareButton = (ImageView) findViewById(R.id.share);
        copyButton = (ImageView) findViewById(R.id.copy);
        clearButton = (ImageView) findViewById(R.id.clear);
        templatesButton = (ImageView)findViewById(R.id.templates);

        // The adapter is built on the activity's support FragmentManager. Pages are appended to
        // its fragments list with the title at the same position in titles, so the nth fragment
        // and the nth title belong together.
        EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(getSupportFragmentManager());

        // Page 0. The add order from here to the kaomoji page fixes every page index: Star 0,
        // Arrow 1, Astro 2, Bracket 3, Chess 4, Currency 5, Gender 6, Greek 7, Math 8, Number 9,
        // Trademark 10, Happy 11, Sad 12, Romance 13, Angry 14. Inserting or moving one page
        // shifts every later index, and then both onPageSelected and the tab listeners would
        // highlight or open the wrong page.
        StarFragment starFragment = new StarFragment();
        adapter.fragments.add(starFragment);
        adapter.titles.add("Star");

        ArrowFragment arrowFragment = new ArrowFragment();
        adapter.fragments.add(arrowFragment);
        adapter.titles.add("Arrow");

        AstroFragment astroFragment = new AstroFragment();
        adapter.fragments.add(astroFragment);
        adapter.titles.add("Astro");

        BracketFragment bracketFragment = new BracketFragment();
        adapter.fragments.add(bracketFragment);
        adapter.titles.add("Bracket");

        ChessFragment chessFragment = new ChessFragment();
        adapter.fragments.add(chessFragment);
        adapter.titles.add("Chess");

        CurrencyFragment currencyFragment = new CurrencyFragment();
        adapter.fragments.add(currencyFragment);
        adapter.titles.add("Currency");

        GenderFragment genderFragment = new GenderFragment();
        adapter.fragments.add(genderFragment);
        adapter.titles.add("Gender");

        GreekFragment greekFragment = new GreekFragment();
        adapter.fragments.add(greekFragment);
        adapter.titles.add("Greek");

        MathFragment mathFragment = new MathFragment();
        adapter.fragments.add(mathFragment);
        adapter.titles.add("Math");

        NumberFragment numberFragment = new NumberFragment();
        adapter.fragments.add(numberFragment);
        adapter.titles.add("Number");

        TrademarkFragment trademarkFragment = new TrademarkFragment();
        adapter.fragments.add(trademarkFragment);
        adapter.titles.add("Trademark");

        // Index 11, titled Happy, is the one page whose type is EmojiGridFragment itself, the type
        // whose TextPickListener this activity implements. The other pages each have their own
        // fragment class.
        EmojiGridFragment happyFragment = new EmojiGridFragment();
        adapter.fragments.add(happyFragment);
        adapter.titles.add("Happy");

        SadFragment sadFragment = new SadFragment();
        adapter.fragments.add(sadFragment);
        adapter.titles.add("Sad");

        RomanceFragment romanceFragment = new RomanceFragment();
        adapter.fragments.add(romanceFragment);
        adapter.titles.add("Romance");

        // Index 14 is a KaomojiFragment listed under the title Angry, and it is the page
        // angryButton opens. Title, button and page class line up by index, not by name.
        KaomojiFragment kaomojiFragment = new KaomojiFragment();
        adapter.fragments.add(kaomojiFragment);
        adapter.titles.add("Angry");

        // Attached only after all fifteen fragments and titles are in the lists, so the adapter
        // the pager receives already holds the full set.
        viewPager.setAdapter(adapter);
        // Local references to the tab buttons, captured by the page-change listener below. They
        // are found by the same ids as the fields assigned later, so they refer to the same views,
        // and swipes and taps change the same buttons' backgrounds.
        Button starBtn = (Button)findViewById(R.id.Star);
        Button arrowBtn = (Button) findViewById(R.id.Arrow);
        Button astroBtn = (Button)findViewById(R.id.Astro);
        Button bracketBtn = (Button)findViewById(R.id.Bracket);
        Button chessBtn = (Button)findViewById(R.id.Chess);
        Button currencyBtn = (Button)findViewById(R.id.Currency);
        Button genderBtn = (Button)findViewById(R.id.Gender);
        Button greekBtn = (Button)findViewById(R.id.Greek);
        Button mathsBtn = (Button)findViewById(R.id.Math);
        Button numberBtn = (Button)findViewById(R.id.Number);
        Button trademarkBtn = (Button)findViewById(R.id.Trademark);
        Button happyBtn =  (Button)findViewById(R.id.Happy);
        Button sadBtn = (Button)findViewById(R.id.Sad);
        Button romanceBtn = (Button)findViewById(R.id.Romance);
        Button angryBtn = (Button)findViewById(R.id.Angry);

        // Only onTextChanged does any work, because it already receives the whole new content as
        // its first argument. The before and after callbacks are left empty.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the mirror in step with what the user types or deletes by hand. Without it, the
                // next picked symbol would be appended to stale text and the hand edits would be
                // overwritten.
                text = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Keeps the tab row in step with swipes. When the pager selects a page, this marks that
        // page's button as pressed and the other fourteen as unpressed, through the local button
        // references rather than the fields.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch handles one index from 0 to 14 and differs from the others only in
                // which button gets btn_press. For example, a swipe from page 2 to page 3 takes
                // the position 3 branch: bracketBtn becomes pressed and astroBtn, pressed a moment
                // before, goes back to btn_unpress. A position outside 0 to 14 matches no branch
                // and leaves the backgrounds as they were.
                if(position==0){
                    // The pager is already on this page when the callback runs, so this call asks
                    // for the page already shown and starts no new page change.
                    viewPager.setCurrentItem(0);
                    starBtn.setBackgroundResource(R.drawable.btn_press);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);

                }else if(position==1){
                    viewPager.setCurrentItem(1);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_press);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==2){
                    viewPager.setCurrentItem(2);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_press);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==3){
                    viewPager.setCurrentItem(3);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_press);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==4){
                    viewPager.setCurrentItem(4);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_press);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==5){
                    // Index 5, the Currency page. Every branch makes its fifteen calls in the same
                    // button order, so comparing two branches shows the single btn_press line is
                    // all that differs.
                    viewPager.setCurrentItem(5);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_press);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==6){
                    viewPager.setCurrentItem(6);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_press);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==7){
                    viewPager.setCurrentItem(7);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_press);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==8){
                    viewPager.setCurrentItem(8);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_press);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==9){
                    viewPager.setCurrentItem(9);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_press);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==10){
                    viewPager.setCurrentItem(10);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_press);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==11){
                    viewPager.setCurrentItem(11);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_press);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }

                else if(position==12){
                    viewPager.setCurrentItem(12);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_press);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==13){
                    viewPager.setCurrentItem(13);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_press);
                    angryBtn.setBackgroundResource(R.drawable.btn_unpress);
                }
                else if(position==14){
                    // Last page, index 14, which presses angryBtn. With a sixteenth page added to
                    // the adapter, a swipe to it would match none of these branches and the row
                    // would keep showing the previous tab as pressed.
                    viewPager.setCurrentItem(14);
                    starBtn.setBackgroundResource(R.drawable.btn_unpress);
                    arrowBtn.setBackgroundResource(R.drawable.btn_unpress);
                    astroBtn.setBackgroundResource(R.drawable.btn_unpress);
                    bracketBtn.setBackgroundResource(R.drawable.btn_unpress);
                    chessBtn.setBackgroundResource(R.drawable.btn_unpress);
                    currencyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    genderBtn.setBackgroundResource(R.drawable.btn_unpress);
                    greekBtn.setBackgroundResource(R.drawable.btn_unpress);
                    mathsBtn.setBackgroundResource(R.drawable.btn_unpress);
                    numberBtn.setBackgroundResource(R.drawable.btn_unpress);
                    trademarkBtn.setBackgroundResource(R.drawable.btn_unpress);
                    happyBtn.setBackgroundResource(R.drawable.btn_unpress);
                    sadBtn.setBackgroundResource(R.drawable.btn_unpress);
                    romanceBtn.setBackgroundResource(R.drawable.btn_unpress);
                    angryBtn.setBackgroundResource(R.drawable.btn_press);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Clears only the field. The pager page and the pressed tab stay as they were.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing through setText also fires the TextWatcher, which resets the mirror to "".
                // Symbols picked afterwards then start a fresh text instead of reappearing after
                // the old one.
                inputText.setText("");

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with type text/plain and the field text as EXTRA_TEXT offers the
                // text to any app that accepts plain text. Wrapping the intent in createChooser
                // shows the picker titled Share via on every tap rather than going straight to a
                // remembered app. An empty field is shared as an empty string.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, inputText.getText().toString());
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copies the field's text rather than the mirror. The two hold the same value because of
                // the TextWatcher.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is only the clip's label. The clipboard content is the
                // field's text as it is at the moment of the tap.
                ClipData clip = ClipData.newPlainText("label", inputText.getText().toString());
                clipboard.setPrimaryClip(clip);
                // The short toast appears on every tap, including when the copied text was empty.
                Toast.makeText(getApplicationContext(), "Copied...", Toast.LENGTH_SHORT).show();
            }
        });

        templatesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Dialog is built on every tap, so nothing from an earlier opening is
                // reused. The template views and their listeners are created anew each time.
                Dialog dialog = new Dialog(InstaBioAtivity.this);
                // setContentView comes before the lookups below, which is what lets
                // dialog.findViewById find bio1 to bio16. Showing the dialog before attaching the
                // listeners does no harm, because no tap can be handled until this method returns
                // to the UI thread's loop.
                dialog.setContentView(R.layout.template_dialog_layout);
                dialog.show();

                // Sixteen template views, bio1 to bio16. Their text comes from the dialog layout,
                // not from this code, so changing a template means editing that layout.
                TextView tv1 = dialog.findViewById(R.id.bio1);
                TextView tv2 = dialog.findViewById(R.id.bio2);
                TextView tv3 = dialog.findViewById(R.id.bio3);
                TextView tv4 = dialog.findViewById(R.id.bio4);
                TextView tv5 = dialog.findViewById(R.id.bio5);
                TextView tv6 = dialog.findViewById(R.id.bio6);
                TextView tv7 = dialog.findViewById(R.id.bio7);
                TextView tv8 = dialog.findViewById(R.id.bio8);
                TextView tv9 = dialog.findViewById(R.id.bio9);
                TextView tv10 = dialog.findViewById(R.id.bio10);
                TextView tv11 = dialog.findViewById(R.id.bio11);
                TextView tv12 = dialog.findViewById(R.id.bio12);
                TextView tv13 = dialog.findViewById(R.id.bio13);
                TextView tv14 = dialog.findViewById(R.id.bio14);
                TextView tv15 = dialog.findViewById(R.id.bio15);
                TextView tv16 = dialog.findViewById(R.id.bio16);


                // Tapping a template replaces the whole input rather than appending to it, then
                // closes the dialog. The TextWatcher updates the mirror, so symbols picked next are
                // appended to the template text.
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv1.getText().toString());
                        // Dismissing after setText means the dialog closes only once the field
                        // holds the new text. Closing the dialog without tapping a template leaves
                        // the field untouched.
                        dialog.dismiss();
                    }
                });
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv2.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv3.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv4.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv5.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv6.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv7.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv8.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv9.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv10.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv11.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv12.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv13.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv14.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputText.setText(tv15.getText().toString());
                        dialog.dismiss();
                    }
                });
                tv16.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Last of the sixteen listeners. Each one reads the tapped view's own
                        // current text, so what goes into the field is exactly what the dialog
                        // shows.
                        inputText.setText(tv16.getText().toString());
                        dialog.dismiss();
                    }
                });
            }
        });
        // The back icon calls onBackPressed, so it behaves as the system Back key would in this
        // activity, including any handling BaseActivity adds.
        ImageView backbtn = (ImageView) findViewById(R.id.back);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Second lookup of the same fifteen tab buttons, this time into the fields. These
        // assignments have to come before the click listeners below and before any call to
        // resetButtonBackgrounds, which reads the fields.
        starButton = (Button)findViewById(R.id.Star);
        arrowButton = (Button) findViewById(R.id.Arrow);
        astroButton = (Button)findViewById(R.id.Astro);
        bracketButton = (Button)findViewById(R.id.Bracket);
        chessButton = (Button)findViewById(R.id.Chess);
        currencyButton = (Button)findViewById(R.id.Currency);
        genderButton = (Button)findViewById(R.id.Gender);
        greekButton = (Button)findViewById(R.id.Greek);
        mathButton = (Button)findViewById(R.id.Math);
        numberButton = (Button)findViewById(R.id.Number);
        trademarkButton = (Button)findViewById(R.id.Trademark);
        happyButton =  (Button)findViewById(R.id.Happy);
        sadButton = (Button)findViewById(R.id.Sad);
        romanceButton = (Button)findViewById(R.id.Romance);
        angryButton = (Button)findViewById(R.id.Angry);

        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tab tap runs three steps: unpress all buttons, move the pager, then press
                // the tapped button. Pressing last is what leaves exactly one button marked. When
                // the tap changes the page, setCurrentItem also runs onPageSelected, which marks
                // the same single button, so the two paths agree. Tapping the tab already shown
                // skips that callback, and the reset and press alone redraw the row.
                resetButtonBackgrounds();
                // Index 0 is the Star page because StarFragment was the first fragment added to
                // the adapter.
                viewPager.setCurrentItem(0);
                starButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        arrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(1);
                arrowButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        astroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(2);
                astroButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        bracketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(3);
                bracketButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        chessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(4);
                chessButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        currencyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(5);
                currencyButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        genderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                // Index 6 matches GenderFragment's place as the seventh fragment added.
                viewPager.setCurrentItem(6);
                genderButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        greekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(7);
                greekButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        mathButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(8);
                mathButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        numberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(9);
                numberButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        trademarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(10);
                trademarkButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        happyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                // Index 11 opens the page of type EmojiGridFragment titled Happy.
                viewPager.setCurrentItem(11);
                happyButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        sadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(12);
                sadButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        romanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                viewPager.setCurrentItem(13);
                romanceButton.setBackgroundResource(R.drawable.btn_press);
            }
        });
        angryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonBackgrounds();
                // Index 14 is the KaomojiFragment page titled Angry. angryButton is the last tab,
                // matching the last page added.
                viewPager.setCurrentItem(14);
                angryButton.setBackgroundResource(R.drawable.btn_press);
            }
        });

    }
}
