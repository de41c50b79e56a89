// Stand-in for FishBun (com.sangcomz:fishbun, not served here): the image picker's entry point,
// FishBun.with(activity).setImageAdapter(adapter) and then the FishBunCreator chain.
package com.sangcomz.fishbun;

import android.app.Activity;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public final class FishBun {
    private final Activity activity;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBunCreator setImageAdapter(GlideAdapter imageAdapter) {
        return new FishBunCreator(activity);
    }
}
