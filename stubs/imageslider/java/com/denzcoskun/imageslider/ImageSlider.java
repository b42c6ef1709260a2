// Stand-in for the image-slider library (not served by any registry): a view that loads each slide's image
// from its URL with Volley and shows the loaded slides in turn.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

public class ImageSlider extends FrameLayout {
    static final long PERIOD_MS = 3000;
    final ImageView imageView;
    Bitmap[] slides = new Bitmap[0];
    List<SlideModel> models;
    int current = -1;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable next = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    /**
     * Reads nothing from attrs, unlike the library, which takes its cycle period and auto-cycle
     * setting from XML attributes; slides show in one ImageView here, with no swiping or indicator
     * dots as the library has.
     */
    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> list) {
        models = list;
        slides = new Bitmap[list.size()];
        current = -1;
        RequestQueue queue = Volley.newRequestQueue(getContext());
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            queue.add(new ImageRequest(list.get(i).imageUrl, bitmap -> {
                slides[index] = bitmap;
                if (current < 0) showNext();
            }, 0, 0, list.get(i).scaleType.scaleType, Bitmap.Config.ARGB_8888, error -> { }));
        }
        handler.removeCallbacks(next);
        handler.postDelayed(next, PERIOD_MS);
    }

    /** Shows the next slide whose image has arrived; the current one stays if none has. */
    void showNext() {
        for (int step = 1; step <= slides.length; step++) {
            int i = (current + step) % slides.length;
            if (slides[i] != null) {
                current = i;
                imageView.setScaleType(models.get(i).scaleType.scaleType);
                imageView.setImageBitmap(slides[i]);
                return;
            }
        }
    }
}
