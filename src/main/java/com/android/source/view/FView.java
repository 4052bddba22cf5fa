/*
 * Shows one Facebook native ad as a full-screen activity. show parks the adapter and the SDK ad in
 * static fields and starts FView, and onCreate takes and clears them before it builds the layout.
 * The SDK's registerViewForInteraction makes the title and the call-to-action clickable, and an
 * added button finishes the activity. onDestroy closes the adapter, so the ad is released once the
 * screen goes.
 */
package com.android.source.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.source.R;
import com.android.source.adapter.FacebookNativeFeedAdapter;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * A Facebook native ad shown on its own, full screen; closing it releases its adapter.
 */
public class FView extends Activity {

    // The ad that the next FView shows, since an Intent cannot carry it.
    private static FacebookNativeFeedAdapter pendingAdapter;
    private static NativeAd pendingAd;

    private FacebookNativeFeedAdapter adapter;

    public static void show(Context context, FacebookNativeFeedAdapter adapter, NativeAd nativeAd) {
        pendingAdapter = adapter;
        pendingAd = nativeAd;
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application,
        // start it.
        context.startActivity(new Intent(context, FView.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = pendingAdapter;
        NativeAd nativeAd = pendingAd;
        // Cleared at once so each parked ad feeds one FView; an FView created with nothing parked
        // finishes without showing anything.
        pendingAdapter = null;
        pendingAd = null;
        if (adapter == null) {
            finish();
            return;
        }

        LinearLayout content = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fb_native_ad_layout, null);
        TextView title = content.findViewById(R.id.native_ad_title);
        TextView body = content.findViewById(R.id.native_ad_body);
        Button callToAction = content.findViewById(R.id.native_ad_call_to_action);
        title.setText(nativeAd.getAdvertiserName());
        body.setText(nativeAd.getAdBodyText());
        callToAction.setText(nativeAd.getAdCallToAction());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        nativeAd.registerViewForInteraction(content, content.findViewById(R.id.native_ad_media),
                content.findViewById(R.id.native_ad_icon), clickableViews);

        Button close = new Button(this);
        close.setText(R.string.ad_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Index 0 puts the close button above the ad content.
        content.addView(close, 0);
        setContentView(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null only when onCreate found nothing parked, so such an FView releases
        // nothing.
        if (adapter != null) adapter.close();
    }
}
