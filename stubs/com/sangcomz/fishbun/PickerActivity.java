// Stand-in for FishBun (com.sangcomz:fishbun, not served here): the picking screen. It opens the
// system's content picker for images and returns the chosen Uris (at most the max count) as an
// ArrayList under the extra "intent_path", or RESULT_CANCELED when fewer than the min count were chosen.
// Declared in the app's manifest (library manifests are not merged here).
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import java.util.ArrayList;

public class PickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "fishbun_max_count";
    static final String EXTRA_MIN_COUNT = "fishbun_min_count";
    static final String EXTRA_TITLE = "fishbun_title";
    static final String EXTRA_NOTHING_SELECTED = "fishbun_nothing_selected";
    /** The extra the callers read the chosen Uris from. */
    static final String INTENT_PATH = "intent_path";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the picker is already open
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        try {
            startActivityForResult(title == null ? pick : Intent.createChooser(pick, title), PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED); // no picker on this device
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        ArrayList<Parcelable> chosen = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && chosen.size() < max; i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    chosen.add(uri);
                }
            }
        } else if (data.getData() != null) {
            chosen.add(data.getData());
        }
        if (chosen.size() < getIntent().getIntExtra(EXTRA_MIN_COUNT, 1)) {
            String nothingSelected = getIntent().getStringExtra(EXTRA_NOTHING_SELECTED);
            if (nothingSelected != null) {
                Toast.makeText(this, nothingSelected, Toast.LENGTH_SHORT).show();
            }
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(INTENT_PATH, chosen));
        }
        finish();
    }
}
