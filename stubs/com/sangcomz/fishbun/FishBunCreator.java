// Stand-in for FishBun (com.sangcomz:fishbun, not served here): the picker's settings and start. The
// stand-in picks through the system's content picker (PickerActivity), which honours the counts, the
// title and the nothing-selected text; the rest styles FishBun's own album screens, which the system
// picker replaces, and is taken and not used. The chosen Uris come back under the extra "intent_path".
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

public final class FishBunCreator {
    private final Activity activity;
    private final Fragment fragment;
    private int maxCount = 1;
    private int minCount = 1;
    private String actionBarTitle;
    private String textOnNothingSelected;

    FishBunCreator(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public FishBunCreator setMaxCount(int count) {
        maxCount = Math.max(1, count);
        return this;
    }

    public FishBunCreator setMinCount(int count) {
        minCount = Math.max(1, count);
        return this;
    }

    public FishBunCreator setActionBarTitle(String title) {
        actionBarTitle = title;
        return this;
    }

    public FishBunCreator textOnNothingSelected(String text) {
        textOnNothingSelected = text;
        return this;
    }

    public FishBunCreator setPickerSpanCount(int spanCount) {
        return this;
    }

    public FishBunCreator setIsUseDetailView(boolean useDetailView) {
        return this;
    }

    public FishBunCreator setActionBarColor(int actionBarColor, int statusBarColor, boolean isStatusBarLight) {
        return this;
    }

    public FishBunCreator setActionBarTitleColor(int actionBarTitleColor) {
        return this;
    }

    public FishBunCreator setAlbumSpanCount(int portraitSpanCount, int landscapeSpanCount) {
        return this;
    }

    public FishBunCreator setButtonInAlbumActivity(boolean isButton) {
        return this;
    }

    public FishBunCreator hasCameraInPickerPage(boolean hasCamera) {
        return this;
    }

    public FishBunCreator setReachLimitAutomaticClose(boolean automaticClose) {
        return this;
    }

    public FishBunCreator setAllViewTitle(String allViewTitle) {
        return this;
    }

    public void startAlbumWithActivityResultCallback(ActivityResultLauncher<Intent> launcher) {
        launcher.launch(pickerIntent());
    }

    /** Starts the picker for a result under FishBun.FISHBUN_REQUEST_CODE, from the fragment given to with() if any. */
    public void startAlbum() {
        if (fragment != null) {
            fragment.startActivityForResult(pickerIntent(), FishBun.FISHBUN_REQUEST_CODE);
        } else {
            activity.startActivityForResult(pickerIntent(), FishBun.FISHBUN_REQUEST_CODE);
        }
    }

    private Intent pickerIntent() {
        return new Intent(activity, PickerActivity.class)
                .putExtra(PickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(PickerActivity.EXTRA_MIN_COUNT, Math.min(minCount, maxCount))
                .putExtra(PickerActivity.EXTRA_TITLE, actionBarTitle)
                .putExtra(PickerActivity.EXTRA_NOTHING_SELECTED, textOnNothingSelected);
    }
}
