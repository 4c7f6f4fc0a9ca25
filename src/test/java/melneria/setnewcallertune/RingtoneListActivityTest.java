/*
 * Robolectric tests that drive RingtoneListActivity through its list. Each test starts from a
 * fresh device made by Device.start. It then clicks play buttons, rows and entries of the settings
 * dialog, and answers the permission requests and the write-settings screen the activity opens.
 * Results are checked in the media player, the play icons, toasts, copied files on external
 * storage, system sound settings and rows of the stub providers. choose must come before
 * answerPermission or leaveWriteSettings, since those read the request or screen most recently
 * opened.
 */
package melneria.setnewcallertune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RingtoneListActivityTest {
    private RingtoneListActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Replaced before each test, so no player, permission, setting or file state is meant to
        // carry over between tests.
        activity = Device.start();
        list = (ListView) activity.findViewById(R.id.myring_list);
    }

    /**
     * With a null convertView the adapter inflates a new view each time, so a row must be fetched
     * again after each action to see its current icon.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The resource id that the play button's background was made from, compared with
     * R.mipmap.goplay or R.mipmap.gopause.
     */
    private int playIcon(int position) {
        return shadowOf(row(position).findViewById(R.id.myring_list_play).getBackground()).getCreatedFromResId();
    }

    /**
     * The row's settings button is expected to show a dialog; the entry is then clicked in
     * whichever dialog is latest.
     */
    private void choose(int position, int dialogRow) {
        row(position).findViewById(R.id.myring_list_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(dialogRow).performClick();
    }

    /**
     * Checks that the latest request carries the expected code and permission. A grant goes into
     * the shadow application before the callback, so that a permission check made inside
     * onRequestPermissionsResult already sees it.
     */
    private void answerPermission(int requestCode, String permission, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        assertEquals(permission, request.requestedPermissions[0]);
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(permission);
        }
        activity.onRequestPermissionsResult(requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    /** What the user chose for this app on the system's write-settings screen. */
    private void writeSettings(int mode) {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED stands for a refusal and MODE_ALLOWED for a grant.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), mode);
    }

    /** The write-settings screen that the app opened, left with the user's choice. */
    private void leaveWriteSettings(int requestCode, int mode) {
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, screen.intent.getAction());
        assertEquals(requestCode, screen.requestCode);
        // The mode is set before the result comes back. The result code is RESULT_CANCELED in
        // every case, so the activity must read the user's choice from the app op, not from the
        // code.
        writeSettings(mode);
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
    }

    private static File copied(String name) {
        // For example, copied("Ringtone 1") gives <external storage>/system/picx/Ringtone 1.mp3.
        return new File(Environment.getExternalStorageDirectory(), "system/picx/" + name + ".mp3");
    }

    /** The _data of the media store row that a default sound points at. */
    private String dataOf(String setting) {
        // The setting holds a media store uri ending in the row id, which the stub provider
        // narrows to that row. Call this only after the setting is written, since Uri.parse of a
        // null string throws.
        String uri = Settings.System.getString(activity.getContentResolver(), setting);
        try (Cursor cursor = activity.getContentResolver().query(Uri.parse(uri), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
        }
    }

    private Uri addContact(String name) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        // The returned uri ends in the new row's id; custom_ringtone starts as null.
        return activity.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
    }

    private String customRingtoneOf(Uri contact) {
        try (Cursor cursor = activity.getContentResolver().query(contact, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE));
        }
    }

    @Test
    public void listShowsEveryRingtoneWithItsLength() {
        // 34 rows, one per raw ringtone, each labelled "Ringtone n" from 1; the test expects each
        // length to read 00:01.
        assertEquals(34, list.getAdapter().getCount());
        for (int i = 0; i < 34; i++) {
            assertEquals("Ringtone " + (i + 1), ((TextView) row(i).findViewById(R.id.myring_list_name)).getText().toString());
            assertEquals("00:01", ((TextView) row(i).findViewById(R.id.myring_list_time)).getText().toString());
        }
    }

    @Test
    public void playButtonPlaysTheRingtoneLoopingAndStopsItAgain() {
        row(2).findViewById(R.id.myring_list_play).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTrue(activity.mediaPlayer.isLooping());
        // Row 2 plays ringtone_3, since names count from 1. The uri has the same form Device
        // registered media info under.
        assertEquals(DataSource.toDataSource("android.resource://melneria.setnewcallertune/" + R.raw.ringtone_3),
                shadowOf(activity.mediaPlayer).getDataSource());
        assertEquals(R.mipmap.gopause, playIcon(2));

        row(2).findViewById(R.id.myring_list_play).performClick();
        // A second click on the playing row releases the player and sets the field to null.
        assertNull(activity.mediaPlayer);
        assertEquals(R.mipmap.goplay, playIcon(2));
    }

    @Test
    public void anotherRowsPlayStopsTheFirst() {
        row(0).findViewById(R.id.myring_list_play).performClick();
        MediaPlayer first = activity.mediaPlayer;
        row(1).findViewById(R.id.myring_list_play).performClick();
        // Playing another row makes a new player and resets the first row's icon.
        assertFalse(first == activity.mediaPlayer);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.goplay, playIcon(0));
        assertEquals(R.mipmap.gopause, playIcon(1));
    }

    @Test
    public void tappingARowOrLeavingTheScreenStopsPlayback() {
        row(0).findViewById(R.id.myring_list_play).performClick();
        list.performItemClick(row(5), 5, 5);
        assertNull(activity.mediaPlayer);
        assertEquals(R.mipmap.goplay, playIcon(0));

        row(0).findViewById(R.id.myring_list_play).performClick();
        activity.onPause();
        assertNull(activity.mediaPlayer);
        assertEquals(R.mipmap.goplay, playIcon(0));
    }

    /**
     * Request codes the tests expect from the dialog entries: 1 phone, 2 notification, 4 alarm,
     * 100 contact.
     */
    @Test
    public void phoneRingtoneIsCopiedEnteredAndMadeTheDefault() {
        choose(0, R.id.ring_info_phone);
        answerPermission(1, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // The copy is expected to be 1152 bytes and to be what the ringtone setting points at.
        assertEquals(1152, copied("Ringtone 1").length());
        assertEquals(copied("Ringtone 1").getAbsolutePath(), dataOf(Settings.System.RINGTONE));
        assertEquals("Ringtone 1 is now your phone ringtone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationSoundIsSetOnceStorageIsGranted() {
        choose(1, R.id.ring_info_notifill);
        // Nothing is set while the storage request is still unanswered.
        assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        activity.onPause(); // the permission dialog covers the list, which is drawn again
        activity.onResume();
        // Runs work posted to the main thread during the redraw before the permission answer
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        answerPermission(2, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        assertEquals(copied("Ringtone 2").getAbsolutePath(), dataOf(Settings.System.NOTIFICATION_SOUND));
        assertEquals("Ringtone 2 is now your notification sound", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmIsSetAtOnceWhenStorageIsAlreadyGranted() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(3, R.id.ring_info_alerm);
        // With storage already granted, nothing is requested and the alarm is set at once.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(copied("Ringtone 4").getAbsolutePath(), dataOf(Settings.System.ALARM_ALERT));
        assertEquals("Ringtone 4 is now your alarm", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionSaysAuthorizationFailedAndSetsNothing() {
        // Writing settings is refused before the entry is chosen, so the activity opens the
        // write-settings screen with code 1 instead of asking for storage.
        writeSettings(AppOpsManager.MODE_ERRORED);
        choose(0, R.id.ring_info_phone);
        leaveWriteSettings(1, AppOpsManager.MODE_ERRORED);
        assertEquals("Authorization failed", ShadowToast.getTextOfLatestToast());
        assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));

        // Writing settings is now allowed, so the alarm entry goes on to ask for storage, which is
        // denied. The last check confirms that neither refusal left a copied file.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        choose(0, R.id.ring_info_alerm);
        answerPermission(4, Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        assertEquals("Authorization failed", ShadowToast.getTextOfLatestToast());
        assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.ALARM_ALERT));
        assertFalse(copied("Ringtone 1").exists());
    }

    @Test
    public void pickedContactGetsTheCopiedRingtone() {
        Uri contact = addContact("Ann");
        choose(4, R.id.ring_info_contactr);
        // READ_CONTACTS is asked first and storage second, both under code 100. The contact picker
        // opens only after both are answered.
        answerPermission(100, Manifest.permission.READ_CONTACTS, true);
        answerPermission(100, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.getData());
        assertEquals(100, picker.requestCode);

        // The picked contact's uri comes back as the result data; the activity is expected to
        // write the copy's path into that row.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals(copied("Ringtone 5").getAbsolutePath(), customRingtoneOf(contact));
        assertEquals("Ringtone 5 is now the ringtone of the contact", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerClosedWithoutAContactChangesNothing() {
        Uri contact = addContact("Ann");
        // READ_CONTACTS is granted in advance, so only storage is asked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        choose(4, R.id.ring_info_contactr);
        answerPermission(100, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(customRingtoneOf(contact));
        // A cancelled picker leaves the contact untouched and shows no toast at all.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void callerTuneRowOpensTheCardsAndEachCardItsScreen() {
        // This entry opens SetCardActivity rather than setting a sound.
        choose(0, R.id.ring_info_contactr1);
        Intent cards = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetCardActivity.class.getName(), cards.getComponent().getClassName());

        SetCardActivity cardActivity = Robolectric.buildActivity(SetCardActivity.class, cards).setup().get();
        int[] images = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8};
        for (int image : images) {
            cardActivity.findViewById(image).performClick();
            // getNextStartedActivity consumes the intent, so each pass checks only the intent
            // started by its own click.
            Intent tune = shadowOf(cardActivity).getNextStartedActivity();
            assertEquals(SetCallTuneActivity.class.getName(), tune.getComponent().getClassName());
        }
        // Built without an intent, since the screen reads none on creation.
        SetCallTuneActivity tuneActivity = Robolectric.buildActivity(SetCallTuneActivity.class).setup().get();
        tuneActivity.findViewById(R.id.imgback).performClick();
        assertTrue(tuneActivity.isFinishing());
        cardActivity.findViewById(R.id.imgback).performClick();
        assertTrue(cardActivity.isFinishing());
    }

    @Test
    public void backImageClosesTheList() {
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothInterstitialsAreRequestedWhenTheListOpens() {
        // The ad stubs never load, so the test only checks that both interstitials were created
        // during setup.
        assertNotNull(activity.interstitialAd);
        assertNotNull(activity.mInterstitialAdMob);
    }

    @Test
    public void lengthOfNoSecondsShowsAsOneSecond() {
        // A length of 00:00 is shown as 00:01; any other length passes through unchanged.
        assertEquals("00:01", new MyRing("a.mp3", 1, "00:00").getTime());
        assertEquals("01:05", new MyRing("a.mp3", 1, "01:05").getTime());
    }
}
