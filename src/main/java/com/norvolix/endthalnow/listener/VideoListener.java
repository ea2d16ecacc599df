/*
 * Plays a YouTube video when a thumbnail is clicked. The video id is cut from the stored URL and
 * first sent to the YouTube app through the vnd.youtube scheme, with a web watch page as the
 * fallback.
 */
package com.norvolix.endthalnow.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * <h1>VideoListener</h1>
 * <p>
 * To implement click event in video fragment of a thumbnail.
 */
public class VideoListener implements View.OnClickListener {

    private Context mContext;
    private String youTubeUrl;



    public VideoListener(Context context, String url) {
        this.mContext = context;
        this.youTubeUrl = url;
    }

    @Override
    public void onClick(View view) {
        watchYoutubeVideo(mContext,youTubeUrl);
    }

    /**
     * Start activity for a particular video URL
     * @param context
     * @param url
     */
    private static void watchYoutubeVideo(Context context, String url){
        // The id is the text after the first '=': watch?v=abc123 splits into two parts and
        // urlParts[1] is abc123, so the URL must contain '='; any text after a second '=' is
        // dropped.
        String[] urlParts = url.split("=");
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + urlParts[1]));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + urlParts[1]));
        // startActivity throws ActivityNotFoundException when no app handles vnd.youtube, which
        // switches to the web intent built above.
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }
}
