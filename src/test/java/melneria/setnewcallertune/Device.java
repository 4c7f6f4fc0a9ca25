/*
 * Sets up the Robolectric device that the app runs on. The stub media and contacts providers are
 * registered under their authorities. Then each raw ringtone gets a length: it is copied to a temp
 * mp3, mp3agic reads its length, and the length is registered with ShadowMediaPlayer under the
 * ringtone's android.resource uri, so a MediaPlayer given that uri can prepare. Last, it builds
 * RingtoneListActivity and runs setup on it. Setup runs onCreate, onStart and onResume, so all of
 * this must be registered before it.
 */
package melneria.setnewcallertune;

import android.content.Context;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.android.providers.ContactsProvider;
import com.android.providers.MediaProvider;
import com.mpatric.mp3agic.Mp3File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The device that the app runs on in Robolectric: the media store and contacts from stubs/,
 * and the decoder's length of each raw ringtone for MediaPlayer.
 */
final class Device {
    static RingtoneListActivity start() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        File file = File.createTempFile("ringtone", ".mp3");
        // Reflection over the public static int fields of R.raw; getInt(null) works because the
        // fields are static.
        for (Field raw : R.raw.class.getFields()) {
            int id = raw.getInt(null);
            try (InputStream ringtone = context.getResources().openRawResource(id)) {
                // One temp file serves every ringtone, and createTempFile has already made it, so
                // without REPLACE_EXISTING the copy would throw FileAlreadyExistsException.
                Files.copy(ringtone, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            int length = (int) new Mp3File(file).getLengthInMilliseconds();
            // MediaInfo takes a duration and a preparation delay; a delay of 0 makes prepare
            // finish at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(length, 0));
        }
        file.delete();
        return Robolectric.buildActivity(RingtoneListActivity.class).setup().get();
    }
}
