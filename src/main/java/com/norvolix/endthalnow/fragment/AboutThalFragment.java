/*
 * Shows the thalassemia text in a ScrollView built in code, with no layout file.
 */
package com.norvolix.endthalnow.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvolix.endthalnow.R;

/**
 * The About Thal tab: what thalassemia is.
 */
public class AboutThalFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The TextView sits inside a ScrollView so that text longer than the screen can scroll;
        // setPadding takes pixels.
        TextView text = new TextView(getActivity());
        text.setText(R.string.about_thal);
        text.setPadding(48, 48, 48, 48);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(text);
        return scrollView;
    }
}
