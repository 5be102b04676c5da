/*
 * FrameLayout subclass whose dispatchKeyEvent override returns exactly what FrameLayout's own
 * dispatch returns, so key events reach focus and children as in a plain FrameLayout.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services.WhatsappChatService;

public final class KeyEventFrameLayout extends FrameLayout {

    public KeyEventFrameLayout(WhatsappChatService whatsappChatService, Context context) {
        super(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
