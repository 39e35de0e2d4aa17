/*
 * Handles the launch-screen advert request and shares the activity's countdown fields with
 * CountdownTask, CountdownHandler and SkipClickListener. When an advert arrives it fills in the
 * advert text and link, sets pendingCount, starts the timer and asks the image loader for the
 * background image.
 */
package com.cylalix.virtualmall.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.virtualmall.bean.Advert;
import com.cylalix.virtualmall.cache.LoadListener;
import com.cylalix.virtualmall.cache.MessageUtil;

/**
 * Applies the loaded advert to the launch screen and starts its countdown; without an advert (none
 * loaded, or the request failed) only the countdown starts, at 0, so its first tick opens the main
 * screen.
 */
final class LauncherCallback implements LoadListener {
    final LauncherActivity activity;

    LauncherCallback(LauncherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        MessageUtil.showLoading(this.activity.getActivity());
    }

    @Override
    public final void onSuccess(Object data) {
        Advert advert = (Advert)data;
        MessageUtil.dismissLoading();
        if (advert != null) {
            this.activity.versionText.setText(advert.advName);
            this.activity.copyrightText.setText(advert.description);
            // pendingCount is set before the label is drawn and before the countdown starts, so
            // both count down from the advert's time.
            this.activity.pendingCount = advert.time;
            this.activity.adLink = advert.link;
            String imageUrl = advert.img;
            // Advert type "0" hides the progress layout; any other type, including null, shows it.
            if ("0".equals(advert.type)) {
                this.activity.progressLayout.setVisibility(View.GONE);
            } else {
                this.activity.progressLayout.setVisibility(View.VISIBLE);
            }

            this.activity.adLayout.setClickable(true);
            this.activity.bottomLayout.setVisibility(View.VISIBLE);
            this.activity.adText.setText(String.valueOf(this.activity.pendingCount) + "s");
            // The countdown starts before the image is requested, so it runs and ends the screen
            // even if the image never loads.
            startCountdown();

            ImageLoader imageLoader = ImageLoader.getInstance();
            @SuppressWarnings("deprecation")
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // The image is cached on disk and in memory, so a later request for the same URL can
            // be served from the cache.
            builder.cacheOnDisc();
            builder.cacheInMemory();
            imageLoader.loadImage(imageUrl, builder.build(), new BackgroundImageListener(this));
        } else {
            startCountdown();
        }
    }

    @Override
    public final void onFinish() {
        MessageUtil.dismissLoading();
    }

    @Override
    public final void onFailure(String error) {
        // A failed request skips all advert setup and goes straight to the countdown with whatever
        // pendingCount already holds.
        MessageUtil.dismissLoading();
        startCountdown();
    }

    private void startCountdown() {
        // A null timer means a skip or the finish message already stopped the countdown, so
        // nothing is scheduled. Example: with an advert time of 3, ticks at 2, 3 and 4 s bring the
        // count to 0, and the tick at 5 s sends the finish message.
        if (this.activity.timer != null) {
            // first tick after 2 s, then once a second
            this.activity.timer.schedule(this.activity.timerTask, 2000L, 1000L);
        }
    }
}
