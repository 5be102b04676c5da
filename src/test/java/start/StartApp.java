/*
 * Launches one app activity, named by the "activity" system property, on a fixed-size screen with
 * native graphics and a local translation server. Its rendered pixels go to a PNG and its visible
 * texts to a UTF-8 text file under buildDir/start, both named after the activity. texts walks the
 * view tree depth-first, parent before children, printing each shown TextView's text on its own
 * line.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.TextView;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import translationserver.TranslationServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		TranslationServer.start();
		String name = System.getProperty("activity", "SM_StartingActivity"), cls = null;
		var c = RuntimeEnvironment.getApplication();
		// Flag 1 is PackageManager.GET_ACTIVITIES, which fills activities; names match on their
		// last segment after a dot, and the last match wins.
		for (android.content.pm.ActivityInfo a : c.getPackageManager().getPackageInfo(c.getPackageName(), 1).activities) {
			if (a.name.endsWith("." + name)) cls = a.name;
		}
		Settings.Secure.putString(c.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
		var root = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class)).setup().get().getWindow().getDecorView();
		// The looper is drained so the decor view has its final layout and size before drawing.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		var dir = new File(System.getProperty("buildDir", "target"), "start");
		dir.mkdirs();
		try (OutputStream png = new FileOutputStream(new File(dir, name + ".png")); PrintWriter txt = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, png);
			texts(root, txt);
		}
	}

	static void texts(View v, PrintWriter out) {
		// EditText and Button extend TextView, so their text is printed too.
		if (v instanceof TextView && v.isShown()) out.println(((TextView) v).getText());
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
	}
}
