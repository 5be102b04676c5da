/*
 * Robolectric tests for the translator screens, run with native graphics against a local
 * translation server that supplies the expected translations. Helpers chain screens: go clicks a
 * button, records the started intent in request and starts the target with it. back returns the
 * target's result to the caller for that same request, and shown keeps the last controller so a
 * test can destroy that screen. AsyncTask work runs inline and idle drains the main looper after
 * each step. The chat overlay test installs two shadows and feeds the accessibility service a
 * hand-built node tree through event.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.*;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.*;
import android.view.accessibility.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.OtherSettings;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.multiplaelanguagedata.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.foreground.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.theartofdev.edmodo.cropper.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import java.io.*;
import java.util.*;
import translationserver.TranslationServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTranslatorTest {
	Application app = RuntimeEnvironment.getApplication();
	Intent request;
	WhatsappChatService s;
	/**
	 * entry and send exist from construction so chatOverlay can inspect the actions performed on
	 * them; list and root are built in that test.
	 */
	AccessibilityNodeInfo entry = node("entry", null), send = node("send", null), list, root;

	@Before
	public void server() throws Exception {
		TranslationServer.start();
		// Running AsyncTask bodies on the calling thread makes results ready after a single idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Controller of the last started activity, used to pause, stop and destroy it.
	 */
	org.robolectric.android.controller.ActivityController<?> shown;

	<T extends Activity> T start(Class<T> c, Intent i) {
		shown = Robolectric.buildActivity(c, i).setup();
		idle();
		return c.cast(shown.get());
	}

	Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	LandingActivity landing() {
		return start(LandingActivity.class, null);
	}

	<T extends Activity> T go(Activity from, int button, Class<T> c) {
		from.findViewById(button).performClick();
		// request must stay this go's intent until the matching back, or the result answers the
		// wrong request.
		return start(c, request = next(from));
	}

	void back(Activity to, Activity from) {
		// Hands the callee's result code and data to the caller as the answer to request.
		shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	String opened(Activity a, int button) {
		if (button != 0) a.findViewById(button).performClick();
		var i = next(a);
		// Reduces the next intent to its simple class name plus its "screen" extra, -1 when
		// absent, e.g. "VoiceTranslatorActivity-1". Button 0 reads an intent started without a
		// click.
		return i.getComponent().getClassName().replaceAll(".*\\.", "") + i.getIntExtra("screen", -1);
	}

	String clip() {
		return "" + app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText();
	}

	String shared(Activity a) {
		// The started intent is a chooser whose EXTRA_INTENT carries the text.
		return ((Intent) next(a).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void landingAndAds() {
		app.getSharedPreferences("speckTranslate", 0).edit().putString("mylang", "fr").commit();
		var a = landing();
		// The stored "mylang" language is applied to the resources when the landing screen starts.
		assertEquals("fr", a.getResources().getConfiguration().locale.getLanguage());
		assertEquals("CameraGalleryTranslateActivity-1", opened(a, R.id.imgLanguageTranslator));
		assertEquals("VoiceTranslatorActivity-1", opened(a, R.id.imgVoiceTranslator));
		((DefaultMediationAd) a.mediationHandler).callback.onAdClosed();
		// Closing the ad opens the voice translator again, so a second intent is read without a
		// click.
		assertEquals("VoiceTranslatorActivity-1", opened(a, 0));
		// The first tap opens the guide with screen 0; once IsAppFirstTime is 1, the same button
		// opens the chat screen.
		assertEquals("UserGuideActivity0", opened(a, R.id.imgWATranslate));
		KeyboardSettings.getPreferences(a).edit().putInt("IsAppFirstTime", 1).commit();
		assertEquals("WAChatActivity-1", opened(a, R.id.imgWATranslate));
	}

	@Test
	public void textTranslation() {
		var l = landing();
		var t = go(l, R.id.imgLanguageTranslator, CameraGalleryTranslateActivity.class);
		LandingActivity.translators = null;
		var p = go(t, R.id.btndest, CameraGallerySelectLanguageActivity.class);
		// The picker lists every code in languageCodes, so a position equals that code's index,
		// which is how "es" is chosen.
		assertEquals(LandingActivity.languageCodes.length, p.listView.getAdapter().getCount());
		int es = Arrays.asList(LandingActivity.languageCodes).indexOf("es");
		p.listView.performItemClick(null, es, es);
		back(t, p);
		t.inputText.setText("good morning");
		t.translateButton.performClick();
		idle();
		assertEquals("buenos días", "" + t.resultText.getText());
		t.copyResultView.performClick();
		assertEquals("buenos días", clip());
		t.shareInputView.performClick();
		assertEquals("good morning", shared(t));
		t.speakResultView.performClick();
		assertEquals("buenos días", shadowOf(t.textToSpeech).getLastSpokenText());
		t.speakInputView.performClick();
		// Speaking the input switches the engine locale to the source language, English.
		assertEquals("input spoken in the source language", new Locale("en"), shadowOf(t.textToSpeech).getCurrentLanguage());
		t.inputText.setText("say \"hello\"");
		t.translateButton.performClick();
		idle();
		// Quoted input comes back unchanged.
		assertEquals("say \"hello\"", "" + t.resultText.getText());
		t.clearInputView.performClick();
		t.translateButton.performClick();
		// After clearing, translate leaves both input and result empty.
		assertEquals("", "" + t.inputText.getText() + t.resultText.getText());
		t.swapView.performClick();
		assertEquals("Spanish", "" + t.sourceLangButton.getText());
	}

	@Test
	public void appLanguage() {
		var a = landing();
		var m = start(MultiLanguageActivity.class, null);
		assertEquals(31, m.recyclerView.getAdapter().getItemCount());
		var dutch = m.recyclerView.getChildAt(3);
		for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
			m.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, dutch.getX() + 1, dutch.getY() + 1, 0));
		assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
		// The landing screen gets the result by hand, with request code 123, and applies the
		// picked language.
		a.onActivityResult(123, Activity.RESULT_OK, null);
		assertEquals("nl", a.getResources().getConfiguration().locale.getLanguage());
	}

	VoiceTranslatorActivity voice() {
		var l = landing();
		return go(l, R.id.imgVoiceTranslator, VoiceTranslatorActivity.class);
	}

	View row(RecyclerView rv, int position) {
		idle();
		// An exact 1920 by 1920 measure and layout make the list bind its rows, so holders can be
		// found.
		int s = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
		rv.measure(s, s);
		rv.layout(0, 0, 1920, 1920);
		return rv.findViewHolderForAdapterPosition(position).itemView;
	}

	String row(VoiceTranslatorActivity a, int position, int button) {
		var row = row(a.recyclerView, position);
		if (button != 0) row.findViewById(button).performClick();
		idle();
		return "" + ((TextView) row.findViewById(R.id.record_text)).getText();
	}

	String saved() {
		// Null once the history is cleared.
		return app.getSharedPreferences("voice_translator", 0).getString("saved_translation_data", null);
	}

	@Test
	public void voiceTranslationAndEntryActions() {
		var a = voice();
		// buttons are images with their word; the mics and paste show a pressed state
		for (String name : new String[]{"tr_swap", "tr_speak", "tr_copy", "tr_share", "tr_clear", "tools_share", "tools_copy",
				"tools_clear", "tools_templates", "home_background", "home_themes", "ic_search", "ic_close_nav", "widget_icon"})
			assertTrue(name, a.getDrawable(a.getResources().getIdentifier(name, "drawable", a.getPackageName())) instanceof BitmapDrawable);
		// For these state lists the pressed state resolves to a different bitmap than the default
		// state.
		for (var d : new Drawable[]{a.fromMicButton.getDrawable(), a.pasteButton.getBackground()}) {
			d.setState(new int[]{android.R.attr.state_pressed});
			var pressed = d.getCurrent();
			d.setState(new int[0]);
			assertTrue(pressed instanceof BitmapDrawable && pressed != d.getCurrent());
		}
		a.fromMicButton.performClick();
		var speech = next(a);
		// The mic starts speech recognition in US English, the current source language.
		assertEquals("en_US", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
		shadowOf(a).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
				RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("good morning"))));
		// The recognised phrase is translated into row 1, and the empty-history hint is hidden.
		assertEquals("bonjour", row(a, 1, 0));
		assertEquals(View.GONE, a.pressMicText.getVisibility());
		a.swapButton.performClick();
		assertEquals("FrenchEnglish", "" + a.transFromText.getText() + a.transToText.getText());
		app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "merci"));
		a.pasteButton.performClick();
		a.translateButton.performClick();
		// After the swap, pasted French text translates into English.
		assertEquals("Thank you", row(a, 2, 0));

		a = voice();
		var tts = SpeechManager.instance.textToSpeech;
		// The engine counts as ready only once its init listener runs, so the test calls it.
		// French is made available so the French entry is spoken by the engine.
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
		row(a, 1, R.id.record_speak);
		assertEquals("merci", shadowOf(tts).getLastSpokenText());
		// English speech is fetched as audio from the server URL; media info for that exact URL
		// lets the MediaPlayer prepare and play.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getString(R.string.translate_server_url)
				+ "speech?lang=en&text=Good%20morning"), new ShadowMediaPlayer.MediaInfo(100, 0));
		row(a, 0, R.id.record_speak);
		assertTrue(SpeechManager.instance.mediaPlayer.isPlaying());
		row(a, 0, R.id.record_copy);
		assertEquals("Good morning", clip());
		row(a, 1, R.id.record_share);
		assertEquals("merci", shared(a));
		// Destroys the screen started by voice(), which shuts its engine down; the next screen
		// must create a new one.
		shown.pause().stop().destroy();
		a = start(VoiceTranslatorActivity.class, null);
		assertFalse("a new engine after the old screen shut its own down", shadowOf(SpeechManager.instance.textToSpeech).isShutdown());
		// Deleting row 0 removes the first saved entry, so its translation leaves the stored
		// history and the next entry moves up.
		row(a, 0, R.id.record_delete);
		assertEquals("merci", row(a, 0, 0));
		assertFalse(saved().contains("bonjour"));
		a.findViewById(R.id.imgClearHistory).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(View.VISIBLE, a.pressMicText.getVisibility());
		assertNull(saved());
		a.searchEditText.setText("good morning");
		a.translateButton.performClick();
		idle();
		// A cleared result with request code 1222 leaves a fresh voice screen showing the hint,
		// even after the translation just made.
		a.onActivityResult(1222, Activity.RESULT_OK, new Intent().putExtra("IS_CLEARED", true));
		assertEquals(View.VISIBLE, voice().pressMicText.getVisibility());
	}

	@Test
	public void voiceLanguages() {
		var a = voice();
		var p = go(a, R.id.from_lang_layout, VoiceSelectLanguageActivity.class);
		assertEquals("English", p.languageAdapter.items.get(0).displayName);
		p.searchView.setQuery("ger", false);
		// populateItems makes the ListView create its children so the first filtered row can be
		// clicked.
		shadowOf(p.recordsList).populateItems();
		p.recordsList.getChildAt(0).performClick();
		p.findViewById(R.id.imgBack).performClick();
		back(a, p);
		assertEquals("German", "" + a.transFromText.getText());
		p = go(a, R.id.to_lang_layout, VoiceSelectLanguageActivity.class);
		row(p.dataRecyclerView, 1).performClick();
		p.findViewById(R.id.imgBack).performClick();
		back(a, p);
		assertEquals("Afrikaans", "" + a.transToText.getText());
		// The chosen target language is listed first when the picker opens again.
		assertEquals("Afrikaans", go(a, R.id.to_lang_layout, VoiceSelectLanguageActivity.class).languageAdapter.items.get(0).displayName);
	}

	CropActivity crop(Uri image) {
		var l = landing();
		l.findViewById(R.id.imgGalleryTranslator).performClick();
		// The gallery pick answers landing's request with the image uri; landing then starts the
		// crop screen, whose intent is read next.
		shadowOf(l).receiveResult(next(l), Activity.RESULT_OK, new Intent().setData(image));
		return start(CropActivity.class, next(l));
	}

	Uri save(Bitmap b) throws Exception {
		var f = File.createTempFile("pic", ".png", app.getCacheDir());
		b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
		return Uri.fromFile(f);
	}

	void touch(CropActivity c, int action, float x, float y) {
		float[] p = {x, y};
		// Maps image pixel coordinates into view coordinates, so touches land on the intended part
		// of the bitmap.
		c.cropImageView.getImageMatrix().mapPoints(p);
		c.cropImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0], p[1], 0));
	}

	String text(CropActivity c) {
		c.findViewById(R.id.btnCrop).performClick();
		idle();
		var i = next(c);
		// Cropping must open the camera and gallery translate screen with "which" 3, carrying the
		// recognised text.
		assertEquals(CameraGalleryTranslateActivity.class.getName() + 3, i.getComponent().getClassName() + i.getIntExtra("which", 0));
		return i.getStringExtra("text");
	}

	@Test
	public void cropReadAndRotate() throws Exception {
		var page = Bitmap.createBitmap(640, 150, Bitmap.Config.ARGB_8888);
		var canvas = new Canvas(page);
		canvas.drawColor(Color.WHITE);
		var paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(60);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		// On the 640 by 150 image HELLO starts at x 20 and WORLD at x 360, so a crop from x 330 to
		// the right edge holds only WORLD.
		canvas.drawText("HELLO", 20, 100, paint);
		canvas.drawText("WORLD", 360, 100, paint);
		var c = crop(save(page));
		assertEquals("HELLO WORLD", text(c));
		// Dragging from the top edge at x 330 to the bottom-right corner moves the crop window
		// onto the right part.
		touch(c, MotionEvent.ACTION_DOWN, 330, 0);
		touch(c, MotionEvent.ACTION_UP, 640, 150);
		assertEquals("WORLD", text(c));
		c.findViewById(R.id.btnRotate).performClick();
		// A quarter turn swaps width and height, so the width becomes 150.
		assertEquals(150, c.cropImageView.getDrawable().getIntrinsicWidth());
		c.findViewById(R.id.imgBack).performClick();
		assertTrue(c.isFinishing());

		// A missing file shows a toast and closes the screen.
		c = crop(Uri.fromFile(new File("gone.png")));
		assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());
		assertTrue(c.isFinishing());
	}

	@Test
	public void keyboardBackground() throws Exception {
		var o = start(OtherSettings.class, null);
		var cropper = go(o, R.id.background, CropImageActivity.class);
		shadowOf(cropper).receiveResult(next(cropper), Activity.RESULT_OK,
				new Intent().setData(save(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))));
		idle();
		cropper.findViewById(R.id.cropImageCrop).performClick();
		idle();
		back(o, cropper);
		// The saved background file is decoded and its height checked.
		assertEquals(240, BitmapFactory.decodeStream(new FileInputStream(KeyboardSettings.backgroundUri.getPath())).getHeight());
	}

	@Test
	public void chatSettingsAndGuide() {
		var a = start(WAChatActivity.class, null);
		var p = KeyboardSettings.getPreferences(a);
		// Opening the chat screen stores IsAppFirstTime as 1.
		assertEquals(1, p.getInt("IsAppFirstTime", 0));
		a.serviceSwitch.performClick();
		assertTrue(p.getBoolean("rChatTranslation", false));
		var service = shadowOf(app).getNextStartedService();
		// Starting the foreground service with the intent the switch sent must post a foreground
		// notification.
		assertNotNull(shadowOf(Robolectric.buildService(ForegroundService.class, service).create().startCommand(0, 1).get())
				.getLastForegroundNotification());
		a.serviceSwitch.performClick();
		assertEquals(service.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
		assertFalse(p.getBoolean("rChatTranslation", true));
		a.translationSwitch.performClick();
		assertTrue(p.getBoolean("rChatTranslation", false));
		assertEquals("UserGuideActivity-1", opened(a, R.id.tvNeedHelp));

		// Each pass clicks the newest dialog's permission button. The first pass opens
		// accessibility settings. The service is then marked enabled and the screen restarted, so
		// the second pass opens overlay permission.
		for (String setting : new String[]{Settings.ACTION_ACCESSIBILITY_SETTINGS, Settings.ACTION_MANAGE_OVERLAY_PERMISSION}) {
			ShadowDialog.getLatestDialog().findViewById(R.id.btnPermissionSettings).performClick();
			assertEquals(setting, next(a).getAction());
			Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
					new ComponentName(app, WhatsappChatService.class).flattenToString());
			a = start(WAChatActivity.class, null);
		}
		for (int screen = 0; screen < 2; screen++) {
			var g = go(a, screen == 0 ? R.id.tvHowToEnable : R.id.tvHowToUse, UserGuideActivity.class);
			var root = (ViewGroup) ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0);
			// The how-to-enable guide has 4 pages and the how-to-use guide 5. The clicked child of
			// the second root child returns to the chat screen and closes the guide.
			assertEquals(4 + screen, ((ViewPager) root.getChildAt(0)).getAdapter().getCount());
			((ViewGroup) root.getChildAt(1)).getChildAt(screen * 2).performClick();
			assertEquals("WAChatActivity-1", opened(g, 0));
			assertTrue(g.isFinishing());
		}
	}

	/**
	 * getServiceInfo returns an empty AccessibilityServiceInfo, so the connected service has an
	 * info object to work with.
	 */
	@Implements(AccessibilityService.class)
	public static class Host extends ShadowAccessibilityService {
		@Implementation
		protected AccessibilityServiceInfo getServiceInfo() {
			return new AccessibilityServiceInfo();
		}
	}

	@Implements(AccessibilityNodeInfo.class)
	public static class Node extends ShadowAccessibilityNodeInfo {
		@RealObject
		AccessibilityNodeInfo real;

		/**
		 * Searches the whole subtree by resource id, the node first, then each child in order, so
		 * nodes nested at any depth are found.
		 */
		@Implementation
		protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String id) {
			var found = new ArrayList<AccessibilityNodeInfo>();
			if (id.equals(real.getViewIdResourceName())) found.add(real);
			for (int i = 0; i < real.getChildCount(); i++) found.addAll(real.getChild(i).findAccessibilityNodeInfosByViewId(id));
			return found;
		}
	}

	/**
	 * The class name is set to the id as well; the view id gets the package prefix the service
	 * searches for.
	 */
	AccessibilityNodeInfo node(String id, String text, AccessibilityNodeInfo... children) {
		var n = AccessibilityNodeInfo.obtain();
		n.setClassName(id);
		n.setViewIdResourceName("com.whatsapp:id/" + id);
		n.setText(text);
		for (var c : children) shadowOf(n).addChild(c);
		return n;
	}

	void event(int type, String window) {
		var e = new AccessibilityEvent(type);
		e.setClassName(window);
		// Every event carries the same root, so the service reads the current tree, including
		// children added later.
		shadowOf(e).setSourceNode(root);
		s.onAccessibilityEvent(e);
		idle();
	}

	List<View> windows() {
		// Overlay views the service added through the window manager.
		return ((ShadowWindowManagerImpl) shadowOf(s.getSystemService(WindowManager.class))).getViews();
	}

	View chat(int id) {
		// Id 0 taps the floating widget to open the chat window instead of looking up a view.
		if (id == 0) s.getWidgetView().findViewById(R.id.widgetIcon).performClick();
		idle();
		return s.chatLayout.chatView.findViewById(id);
	}

	String typed(String text) {
		((EditText) chat(R.id.etSendMsg)).setText(text);
		chat(R.id.sendButton).performClick();
		idle();
		var typed = shadowOf(entry).getPerformedActionsWithArgs();
		// The text the service typed is the set-text argument of the last action performed on
		// entry.
		return typed.get(typed.size() - 1).second.getString(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE);
	}

	@Test
	@Config(shadows = {Host.class, Node.class})
	public void chatOverlay() {
		// Makes Spinner.setSelection use real selection handling; cleared at the end of the test.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		var running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, ForegroundService.class);
		// Reports ForegroundService as a running service.
		shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));
		s = Robolectric.setupService(WhatsappChatService.class);
		// Called by reflection because onServiceConnected is not public.
		ReflectionHelpers.callInstanceMethod(s, "onServiceConnected");
		String group = "android.view.ViewGroup";
		// The first row has a sender-name node whose second child holds a name and no date, and is
		// expected as received from that sender. The second row has a date and status and is
		// expected as sent, with no sender.
		list = node("android.widget.ListView", null,
				node(group, null, node("name_in_group", null, node("", null), node("", "Luis")), node("message_text", "hello")),
				node(group, null, node("message_text", "hi"), node("date", "10:02"), node("status", null)));
		root = node("", null, node("conversation_contact_name", "Maria"), list, entry, send);
		event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.whatsapp.Conversation");
		// A conversation window adds only the floating widget.
		assertEquals(List.of(s.getWidgetView()), windows());
		chat(0);
		assertEquals("Maria", "" + ((TextView) chat(R.id.userName)).getText());
		var messages = (RecyclerView) chat(R.id.recyclerView);
		assertEquals(List.of(new ConversationModel("hello", "", "recieved", "Luis"), new ConversationModel("hi", "10:02", "sent", "")),
				((ConversationAdapter) messages.getAdapter()).getConversations());
		var lang = (Spinner) chat(R.id.languageSpinner);
		lang.setSelection(((ArrayAdapter) lang.getAdapter()).getPosition("Spanish"));
		chat(R.id.backNav).performClick();
		// Back closes the chat window and leaves only the widget.
		assertEquals(1, windows().size());
		chat(0);
		assertEquals("Spanish", lang.getSelectedItem());
		// The listener is called by hand so the chosen language is applied.
		lang.getOnItemSelectedListener().onItemSelected(lang, null, lang.getSelectedItemPosition(), 0);
		var prefs = KeyboardSettings.getPreferences(app).edit();
		prefs.putBoolean("rChatTranslation", true).commit();
		// With rChatTranslation on, the message is translated into Spanish before it is set in
		// entry; with it off, it goes through unchanged.
		assertEquals("buenos días", typed("good morning"));
		prefs.putBoolean("rChatTranslation", false).commit();
		assertEquals("good night", typed("good night"));
		// Send is clicked once per message.
		assertEquals(2, shadowOf(send).getPerformedActions().size());

		shadowOf(list).addChild(node(group, null, node("message_text", "thank you")));
		event(AccessibilityEvent.TYPE_VIEW_SCROLLED, null);
		// A scroll event rereads the list and picks up the added message.
		assertEquals(3, messages.getAdapter().getItemCount());
		event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.whatsapp.HomeActivity");
		// Leaving the conversation removes every overlay window.
		assertTrue(windows().isEmpty());
		event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.whatsapp.Conversation");
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		// Turning the screen off also removes the overlays.
		assertTrue(windows().isEmpty());
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}
}
