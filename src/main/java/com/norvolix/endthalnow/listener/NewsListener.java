/*
 * Opens a news link when its view is clicked. The stored URL is first offered through the
 * googlechrome scheme so Chrome handles it. If no installed app resolves that intent, the same
 * intent is given the plain URL instead, so whichever app handles that URL opens it.
 */
package com.norvolix.endthalnow.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * <h1>NewsListener</h1>
 * <p>
 * This class will click event of web view of news.
 */

public class NewsListener implements View.OnClickListener {

    private Context mContext;
    private String newsUrl;

    public NewsListener(Context context, String url) {
        this.mContext = context;
        this.newsUrl = url;
    }

    /**
     * To open specific in a chrome
     * @param url
     */
    void open(String url) {

        // The raw URL is appended after url= as given, and the same string is reused unchanged in
        // the fallback below.
        Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // Fall back to the plain URL in case Chrome is not installed on the device
        if (i.resolveActivity(mContext.getPackageManager()) == null) {
            i.setData(Uri.parse(url));
        }
        mContext.startActivity(i);
    }

    @Override
    public void onClick(View view) {
        open(newsUrl);
    }
}
