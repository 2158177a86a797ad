/*
 * Offers three actions through public handlers that the data-bound layout calls on the fragment
 * set on the binding: share a recommendation, open the link built from AppConfig.GOOGLE_PLAY_URL,
 * and open a fixed page link.
 */
package com.cyreria.cyreria.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreria.cyreria.AppConfig;
import com.cyreria.cyreria.R;
import com.cyreria.cyreria.databinding.FragmentRecommendAppBinding;
import com.cyreria.cyreria.util.AppHelper;

public class RecommendAppFragment extends Fragment{

    public static RecommendAppFragment newInstance(){
        return new RecommendAppFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentRecommendAppBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_app, container, false);
        binding.setFragment(this);

        return binding.getRoot();
    }

    /**
     * Sends an ACTION_SEND with an HTML MIME type, a subject string and the recommendation body
     * parsed from HTML into a Spanned, so receiving apps can keep its formatting.
     */
    public void sendLinkToFriend(View v){
        final Context context = v.getContext();

        Spanned body = AppHelper.parseHtml(context.getString(R.string.recommend_app_mail_body));

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.download_yellow_posters_app));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        getActivity().startActivity(intent);
    }

    public void reviewOnTheGooglePlay(View v){
        Context context = v.getContext();

        // The package name is filled into the format string, so the link follows whatever package
        // the running app has.
        String url = String.format(AppConfig.GOOGLE_PLAY_URL, context.getPackageName());

        openBrowser(url);
    }

    public void likeUsOnFacebook(View v){
        openBrowser("https://www.facebook.com/CyreRia/?fref=ts");
    }

    /**
     * Opens the URL with ACTION_VIEW through the host activity, leaving the choice of handler to
     * the system.
     */
    private void openBrowser(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        getActivity().startActivity(intent);
    }
}
