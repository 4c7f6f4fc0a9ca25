/*
 * Opens the list on the device that Device.start prepares, prints each row's name and length, then
 * the row count. It asserts nothing, so it fails only if starting or building a row throws.
 */
package melneria.setnewcallertune;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start: opens the launcher screen on the device of Device and prints its rows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ListView list = (ListView) Device.start().findViewById(R.id.myring_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a new view for each row.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.myring_list_name)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.myring_list_time)).getText());
        }
        System.out.println("RingtoneListActivity shows " + list.getAdapter().getCount() + " ringtones");
    }
}
