// Stand-in for the device's media store (authority "media") as it was before scoped storage:
// its audio table, with the columns that the app writes, _data among them.
package com.android.providers;

import android.net.Uri;

public class MediaProvider extends TableProvider {
    public MediaProvider() {
        super("audio", "_data TEXT, _size INTEGER, mime_type TEXT, duration INTEGER,"
                + " is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER");
    }

    @Override
    public String getType(Uri uri) {
        // One type for every uri, unlike the real media store.
        return "audio/*";
    }
}
