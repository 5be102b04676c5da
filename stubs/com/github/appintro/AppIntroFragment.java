// Stand-in for AppIntro's AppIntroFragment (not served): a slide showing its image.
package com.github.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public AppIntroFragment newInstance(CharSequence title, CharSequence description, int imageDrawable,
                                            int backgroundColor, int titleColor, int descriptionColor,
                                            int titleTypefaceFontRes, int descriptionTypefaceFontRes) {
            // Only the image is kept; title, description, colors and fonts are ignored, unlike
            // AppIntro, whose slide shows them.
            Bundle args = new Bundle();
            args.putInt("image", imageDrawable);
            AppIntroFragment fragment = new AppIntroFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(requireContext());
        image.setImageResource(requireArguments().getInt("image"));
        return image;
    }
}
