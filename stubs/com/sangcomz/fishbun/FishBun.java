// Stand-in for FishBun (com.sangcomz:fishbun, not served here): the image picker's entry point,
// FishBun.with(activity or fragment).setImageAdapter(adapter) and then the FishBunCreator chain.
package com.sangcomz.fishbun;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public final class FishBun {
    /** The request code startAlbum() starts the picker with. */
    public static final int FISHBUN_REQUEST_CODE = 27;

    private final Activity activity;
    private final Fragment fragment;

    private FishBun(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity, null);
    }

    public static FishBun with(Fragment fragment) {
        return new FishBun(fragment.requireActivity(), fragment);
    }

    public FishBunCreator setImageAdapter(GlideAdapter imageAdapter) {
        return new FishBunCreator(activity, fragment);
    }
}
