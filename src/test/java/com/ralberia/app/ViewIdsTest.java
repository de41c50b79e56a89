/*
 * For each listed view name, reads the same-named int constant from ViewIds by reflection and
 * checks it two ways: against the generated R.id field, and against the resource entry name that
 * the app's Resources give for that number. A renumbered or renamed id then fails here.
 */
package com.ralberia.app;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import app.ids.ViewIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Code finds views by the numbers in ViewIds: the ids that aapt gives must carry them. */
@RunWith(RobolectricTestRunner.class)
public class ViewIdsTest {

    @Test
    public void idsReadThroughViewIdsAreTheAppsIds() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] names = {"btn_askguru", "img_more", "ll_answered", "ll_query_only", "llmy", "llothers", "main",
                "message", "messageTime", "messageTitle", "rb_rate", "rl_rate", "tvAnswer", "tvDate", "tvQuery",
                "tvQueryDate", "tvQueryOnly", "tv_max_length", "tv_me", "tv_others"};
        for (String name : names) {
            // Static fields are read with a null receiver.
            int value = ViewIds.class.getField(name).getInt(null);
            // The name is the assertion message, so a failure names the id that broke.
            assertEquals(name, value, R.id.class.getField(name).getInt(null));
            assertEquals(name, res.getResourceEntryName(value));
        }
    }
}
