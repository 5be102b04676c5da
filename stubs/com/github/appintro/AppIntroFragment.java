/*
 * Stand-in for AppIntro's AppIntroFragment (com.github.appintro, which no registry here serves):
 * one slide with an optional title, image and description.
 */
package com.github.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public AppIntroFragment newInstance(CharSequence title, CharSequence description, int imageDrawable,
                                            int backgroundColor, int titleColor, int descriptionColor,
                                            int titleTypefaceFontRes, int descriptionTypefaceFontRes) {
            Bundle args = new Bundle();
            args.putCharSequence("title", title);
            args.putCharSequence("description", description);
            args.putIntArray("res", new int[]{imageDrawable, backgroundColor, titleColor, descriptionColor,
                    titleTypefaceFontRes, descriptionTypefaceFontRes});
            AppIntroFragment fragment = new AppIntroFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int[] res = args.getIntArray("res");
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        if (res[1] != 0) {
            root.setBackgroundColor(res[1]);
        }
        addText(root, args.getCharSequence("title"), res[2], res[4]);
        if (res[0] != 0) {
            ImageView image = new ImageView(requireContext());
            image.setImageResource(res[0]);
            root.addView(image);
        }
        addText(root, args.getCharSequence("description"), res[3], res[5]);
        return root;
    }

    private void addText(LinearLayout root, CharSequence text, int color, int font) {
        if (text == null) {
            return;
        }
        TextView view = new TextView(requireContext());
        view.setText(text);
        if (color != 0) {
            view.setTextColor(color);
        }
        if (font != 0) {
            view.setTypeface(ResourcesCompat.getFont(requireContext(), font));
        }
        root.addView(view);
    }
}
