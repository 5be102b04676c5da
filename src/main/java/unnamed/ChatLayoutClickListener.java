/*
 * When the user taps, this finds the contact name of the open WhatsApp conversation through the
 * accessibility service and stores it as the service's pending text. If the chat overlay is not
 * yet shown, it adds the overlay to the window and puts the name in it. It then loads the language
 * list from a raw JSON resource into a spinner and restores that contact's saved spinner position.
 * Every tap that finds a name then hands the service's conversation list to the overlay. Any
 * failure is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services.WhatsappChatService;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.utils.LanguagesModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public class ChatLayoutClickListener implements View.OnClickListener {

	/**
	 * Supplies the root node, the overlay and the conversation list, and receives the pending
	 * text.
	 */
	public final WhatsappChatService service;

	public ChatLayoutClickListener(WhatsappChatService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		try {
			// The search starts at the service's stored root node. A null result means the name
			// view is not present, and the tap then does nothing.
			AccessibilityNodeInfo nodeInfo = service.findNodeByViewId(
				service.rootNode,
				"com.whatsapp:id/conversation_contact_name"
			);
			if (nodeInfo != null) {
				CharSequence text = nodeInfo.getText();
				// The assignment inside the log call saves the name on the service as a side
				// effect.
				Log.e("GETUSERNAME", (service.pendingText = text.toString()));
				ChatOverlay chatLayout = service.chatLayout;
				if (chatLayout == null) {
					Intrinsics.throwUninitializedPropertyAccessException("createChatLayout");
					throw null;
				}
				String username = service.pendingText;
				Intrinsics.checkNotNullParameter(username, "username");
				// The flag makes sure the overlay view is added to the window manager only once,
				// and the flag is set before the view is added.
				if (!chatLayout.isShown) {
					chatLayout.isShown = true;
					WindowManager windowManager = chatLayout.windowManager;
					if (windowManager != null) {
						ConstraintLayout constraintLayout = chatLayout.chatView;
						if (constraintLayout == null) {
							Intrinsics.throwUninitializedPropertyAccessException("chatview");
							throw null;
						}
						windowManager.addView(constraintLayout, chatLayout.layoutParams);
						ViewGroup viewGroup = chatLayout.chatView;
						if (viewGroup == null) {
							Intrinsics.throwUninitializedPropertyAccessException("chatview");
							throw null;
						}
						TextView userNameView = viewGroup.findViewById(R.id.userName);
						Intrinsics.checkNotNullExpressionValue(userNameView, "chatview.userName");
						userNameView.setText(username);
						List<String> languageNames = new ArrayList<>();
						List<LanguagesModel> languages = CollectionsKt.emptyList();
						Context context = chatLayout.context;

						if (context != null) {
							// The whole raw resource is read into one string, 8192 characters at a
							// time.
							InputStream stream = context.getResources().openRawResource(R.raw.languages);
							Intrinsics.checkNotNullExpressionValue(stream, "context.resources.openRawResource(R.raw.languages)");
							BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
							Intrinsics.checkNotNullParameter(reader, "$this$readText");
							StringWriter writer = new StringWriter();
							Intrinsics.checkNotNullParameter(reader, "");
							Intrinsics.checkNotNullParameter(writer, "out");
							char[] buffer = new char[8192];
							// Reading stops when read returns -1 at the end of the stream.
							for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
								writer.write(buffer, 0, read);
							}
							String json = writer.toString();
							Intrinsics.checkNotNullExpressionValue(json, "buffer.toString()");
							reader.close();
							// Gson parses a JSON array into an array of LanguagesModel.
							LanguagesModel[] models = new Gson().fromJson(json, LanguagesModel[].class);
							Intrinsics.checkNotNullExpressionValue(models, "Gson().fromJson(text, Ar\u2026guagesModel>::class.java)");
							Intrinsics.checkNotNullParameter(models, "$this$toList");
							int length = models.length;
							// an empty array keeps the default list
							if (length != 0) {
								// A single element is wrapped with listOf, and more elements are
								// copied into an ArrayList. Both give a list with the same order
								// as the JSON.
								if (length != 1) {
									Intrinsics.checkNotNullParameter(models, "$this$toMutableList");
									Intrinsics.checkNotNullParameter(models, "$this$asCollection");
									languages = new ArrayList<>(Arrays.asList(models));
								} else {
									languages = CollectionsKt.listOf(models[0]);
								}
							}
						}
						// The list is saved on the overlay, so a spinner position refers to the
						// same index in chatLayout.languages.
						chatLayout.languages = languages;
						// This only collects the results of each add. It is sized to the list's
						// size, or to 10 when the list is not a collection.
						List<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
						int index = 0;

						for (LanguagesModel model : languages) {
							int nextIndex = index + 1;
							// This check trips only if the index wraps past Integer.MAX_VALUE.
							if (index < 0) {
								throw new ArithmeticException("Index overflow has happened.");
							}
							// Names are added in list order, so spinner item i is language i.
							added.add(languageNames.add(model.getLanguagename()));
							index = nextIndex;
						}

						ArrayAdapter<String> adapter = new ArrayAdapter<>(chatLayout.context, android.R.layout.simple_list_item_1, languageNames);
						ViewGroup adapterParent = chatLayout.chatView;
						if (adapterParent == null) {
							Intrinsics.throwUninitializedPropertyAccessException("chatview");
							throw null;
						}

						Spinner spinner = adapterParent.findViewById(R.id.languageSpinner);
						Intrinsics.checkNotNullExpressionValue(spinner, "chatview.languageSpinner");
						spinner.setAdapter(adapter);
						ViewGroup selectionParent = chatLayout.chatView;
						if (selectionParent == null) {
							Intrinsics.throwUninitializedPropertyAccessException("chatview");
							throw null;
						}

						Spinner selectionSpinner = selectionParent.findViewById(R.id.languageSpinner);
						// Positions are saved as strings under the contact name. With no saved
						// entry, position 14 is selected. A value that is not a number makes
						// parseInt throw.
						String savedPosition = PreferencesProvider.getMyPreferences(chatLayout.context).getString(username, "14");
						if (savedPosition != null) {
							Intrinsics.checkNotNullExpressionValue(savedPosition, "context.getMyPreferences\u2026     \"14\"\n            )!!");
							int position = Integer.parseInt(savedPosition);
							selectionSpinner.setSelection(position);
							ViewGroup listenerParent = chatLayout.chatView;
							if (listenerParent == null) {
								Intrinsics.throwUninitializedPropertyAccessException("chatview");
								throw null;
							}
							Spinner listenerSpinner = listenerParent.findViewById(R.id.languageSpinner);
							if (listenerSpinner == null) {
								Intrinsics.throwNpe();
								throw null;
							}
							// The listener is given the overlay and this contact's name.
							listenerSpinner.setOnItemSelectedListener(new LanguageSelectListener(chatLayout, username));
						} else {
							Intrinsics.throwNpe();
							throw null;
						}

					} else {
						Intrinsics.throwNpe();
						throw null;
					}

				}

				// The overlay is read again here, so this part runs on every tap that found a
				// name, whether or not the overlay was just shown.
				chatLayout = service.chatLayout;
				if (chatLayout == null) {
					Intrinsics.throwUninitializedPropertyAccessException("createChatLayout");
					throw null;
				}

				if (service.conversationList == null) {
					Intrinsics.throwUninitializedPropertyAccessException("conversationList");
					throw null;
				}

				chatLayout.setConversations(service.conversationList);

			}
		} catch (Throwable error) {
			// The original Throwable is thrown as it is, including checked exceptions such as an
			// IOException from reading, without being wrapped.
			throw sneakyThrow(error);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so nothing is ever returned. The return type only lets
		// callers write throw.
		throw (T) thrown;
	}
}
