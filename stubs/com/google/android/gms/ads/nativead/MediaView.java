// Stand-in for the Google Mobile Ads SDK's MediaView: a frame that keeps the media content it is
// given. The stand-in SDK makes no ad, so there is never content to show.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.client.r1_2;

public class MediaView extends FrameLayout {
    private r1_2 mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(r1_2 mediaContent) {
        this.mediaContent = mediaContent;
    }
}
