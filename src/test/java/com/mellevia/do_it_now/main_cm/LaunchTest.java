/*
 * Compares the list as shown with the assets as listed, so row order, titles and durations must
 * all follow the assets.
 */
package com.mellevia.do_it_now.main_cm;

import static org.junit.Assert.assertEquals;

import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellevia.do_it_now.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchListsOneRowPerAssetInListingOrderWithItsDuration() throws Exception {
        List<String> expected = new ArrayList<>();
        for (Map.Entry<String, Integer> asset : AppHost.setUpMedia().entrySet()) {
            // This uses the same title rule as the adapter; milliseconds are divided down to whole
            // seconds, so 65400 ms shows as "01:05".
            expected.add(asset.getKey().replaceAll("[0-9]", "").replaceFirst("[.][^.]+$", "")
                    + " " + DateUtils.formatElapsedTime(asset.getValue() / 1000));
        }

        // launch() sets the media up again and registers the same durations.
        RecyclerView list = AppHost.launch().findViewById(R.id.tracks);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.track_title);
            // Ad rows have no title view and are left out, so the ad's position does not matter
            // here.
            if (title != null) {
                TextView duration = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.track_duration);
                shown.add(title.getText() + " " + duration.getText());
            }
        }
        assertEquals(expected, shown);
    }
}
