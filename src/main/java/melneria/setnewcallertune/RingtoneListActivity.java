/*
 * Shows the app's bundled raw ringtones as a list where each row can be previewed and then applied
 * as the default ringtone, the notification sound, the alarm sound or one contact's ringtone.
 * onCreate builds the MyRing list by opening each raw resource once to read its duration, and
 * ListAdapter draws the rows and drives one shared MediaPlayer for previews. A row's settings
 * button stores ring_name and ring_id and opens a dialog whose options walk through the
 * write-settings and storage permission steps. Each permission or settings request uses the target
 * type as its request code, so onActivityResult and onRequestPermissionsResult can resume into
 * setRing. setRing copies the raw file to external storage and setUserCustomVoice registers it
 * with MediaStore or the contact.
 */
package melneria.setnewcallertune;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class RingtoneListActivity extends AppCompatActivity {

    public static String flag = "MyRing";
    /**
     * Set to 1 after the first play-button click and never reset to 0 anywhere in this class.
     */
    public static int hasPlayed = 0;
    /**
     * The adapter attached to listView; the play handler, onPause and ItemClickListener call
     * notifyDataSetChanged on it to redraw the play/pause icons.
     */
    ListAdapter adapter;
    ListAdapter listAdapter;
    OnFACallLisner callLisner;
    /**
     * Created in the constructor and filled in onCreate with one entry per raw resource that
     * MediaPlayer could open, so its positions match id[] only while every resource opens.
     */
    ArrayList<MyRing> list;
    ListView listView;
    /**
     * The only player in the activity: the onCreate duration probe, row previews, onPause and
     * onDestroy all use it, and each new player is created only after the previous one is
     * released.
     */
    MediaPlayer mediaPlayer;//播放铃声
    /**
     * Overwritten by getView for every row it draws and by the click handlers, so it holds
     * whichever ring was drawn or touched last, not necessarily the one the dialog was opened for.
     */
    MyRing myRing;
    String[] name;
    public static int pos;
    RelativeLayout lastitem;
    RelativeLayout lastitem1;
    Context context;
    SimpleDateFormat formatter;
    View footview;
    /**
     * Created lazily by requestWriteSettings and reused afterwards; goInfo starts whatever this
     * field holds.
     */
    Intent intent;
    boolean isAD = true;
    ImageView back;
    /**
     * Set from the contact picker's result in onActivityResult and read again by
     * setUserCustomVoice for code 100.
     */
    private Uri contactUri;
    /**
     * The selected file name including its ".mp3" suffix; toasts strip the last 4 characters, so
     * "Bell.mp3" is shown as "Bell".
     */
    private String ring_name;

    /**
     * Indexed in parallel with id in onCreate, so it needs at least id.length entries.
     */
    String[] bgs={"bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", };

    /**
     * The selected raw resource id as a decimal string, set by the settings button and parsed back
     * to an int in setRing.
     */
    private String ring_id;

    /**
     * The list's order comes from this array, and each index also selects the display name from
     * R.array.ring_names, which needs at least as many entries.
     */
    int[] id = new int[]{R.raw.ringtone_1, R.raw.ringtone_2,
            R.raw.ringtone_3, R.raw.ringtone_4, R.raw.ringtone_5,
            R.raw.ringtone_6, R.raw.ringtone_7, R.raw.ringtone_8,
            R.raw.ringtone_9, R.raw.ringtone_10, R.raw.ringtone_11,
            R.raw.ringtone_12, R.raw.ringtone_13, R.raw.ringtone_14,
            R.raw.ringtone_15, R.raw.ringtone_16, R.raw.ringtone_17,
            R.raw.ringtone_18, R.raw.ringtone_19, R.raw.ringtone_20,
            R.raw.ringtone_21, R.raw.ringtone_22, R.raw.ringtone_23,
            R.raw.ringtone_24, R.raw.ringtone_25, R.raw.ringtone_26,
            R.raw.ringtone_27, R.raw.ringtone_28, R.raw.ringtone_29,
            R.raw.ringtone_30, R.raw.ringtone_31, R.raw.ringtone_32,
            R.raw.ringtone_33, R.raw.ringtone_34};


    /**
     * The list is created here rather than in onCreate, so it already exists when onCreate fills
     * it and when onPause walks it.
     */
    public RingtoneListActivity()
    {
        super();
        list = new ArrayList<MyRing>();
    }

    /**
     * Applies the copied file according to type. Ringtone deletes any MediaStore row for the path,
     * inserts a fresh one and makes it the default. Notification and alarm only add a flag to
     * content. Code 100 writes the path to the contact and returns. Every path except 100 then
     * continues into the shared query/update/insert block after the switch, which inserts content
     * and applies the resulting URI.
     */
    private void setUserCustomVoice( String path, int type,String contactId,String contactName )
    {
        File fileSystemVoice = new File(path);
        ContentValues content = new ContentValues();
        content.put(MediaStore.MediaColumns.DATA,
                fileSystemVoice.getAbsolutePath());
        content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");

        switch ( type )
        {
            case RingtoneManager.TYPE_RINGTONE:
                ContentValues ringtoneContent = new ContentValues();
                ringtoneContent.put(MediaStore.Audio.Media.DATA, fileSystemVoice.getAbsolutePath());
                // Size and duration are fixed constants written for every file, not values read
                // from the file.
                ringtoneContent.put(MediaStore.Audio.Media.SIZE, 215454);
                ringtoneContent.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*");
                ringtoneContent.put(MediaStore.Audio.Media.DURATION, 230);
                ringtoneContent.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                ringtoneContent.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                ringtoneContent.put(MediaStore.Audio.Media.IS_ALARM, true);
                ringtoneContent.put(MediaStore.Audio.Media.IS_MUSIC, true);
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(fileSystemVoice.getAbsolutePath());
                // Removing any row with the same DATA path first means the insert below leaves one
                // ringtone row per path; the path is quoted inline in the selection.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + fileSystemVoice.getAbsolutePath() + "\"",null);
                Uri nuri = getContentResolver().insert(uri, ringtoneContent);
                System.out.println("uri=="+uri);
                // The system default ringtone now points at the newly inserted row, not at the
                // file path.
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, nuri);
                Toast.makeText(getApplicationContext(), ring_name.substring(0, ring_name.length() - 4) + getText(R.string.ringi_info_setringtoast), Toast.LENGTH_SHORT).show();
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                Toast.makeText(getApplicationContext(), ring_name.substring(0, ring_name.length() - 4) + getText(R.string.ringi_info_setnotifitoast), Toast.LENGTH_SHORT).show();
                break;
            case RingtoneManager.TYPE_ALARM:
                content.put(MediaStore.Audio.Media.IS_ALARM, true);
                Toast.makeText(getApplicationContext(), ring_name.substring(0, ring_name.length() - 4) + getText(R.string.ringi_info_setalarmtoast), Toast.LENGTH_SHORT).show();
                break;
            // Contact assignment. contactUri comes from the picker result, and CUSTOM_RINGTONE
            // receives the plain file path rather than a MediaStore URI.
            case 100:
                ContentValues values = new ContentValues();
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,fileSystemVoice.getPath());
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                String contactId1 = null;
                // If the contact cursor is empty, contactId1 stays null, so the selection becomes
                // "_ID = null", which matches no row.
                if(cursor.moveToFirst()) {
                    contactId1 = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                }
                getContentResolver().update(contactUri, values, ContactsContract.Contacts._ID + " = " + contactId1, null);
                Toast.makeText(getApplicationContext(), ring_name.substring(0, ring_name.length() - 4) + getText(R.string.ringi_info_setcontact_1), Toast.LENGTH_SHORT).show();
                // Returning here skips the MediaStore insert below, so a contact assignment never
                // creates a media row.
                return;
            default:
                content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                break;

        }
            // Shared block, reached by notification, alarm and the default branch, and also by the
            // ringtone case after its break.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(fileSystemVoice.getAbsolutePath());
            if( this.getContentResolver() != null ) {

                // The path is bound as a selection argument, so quotes in the path don't break the
                // query.
                Cursor cursor = this.getContentResolver().query(uri, null,MediaStore.MediaColumns.DATA + "=?", new String[] {fileSystemVoice.getAbsolutePath()}, null);
                if (cursor != null) {
                    Uri newUri = null;
                    if (cursor.getCount() > 0) {//如果已存在则用新的内容覆盖旧的内容
                        cursor.moveToFirst();
                        // Column 0 is read as the row id; the null projection returns every
                        // column, so this depends on the provider's column order.
                        String _id = cursor.getString(0);
                        try
                        {
                            this.getContentResolver().update(uri, content, MediaStore.MediaColumns.DATA + "=?", new String[] {fileSystemVoice.getAbsolutePath()});
                        }
                        catch ( Exception e )
                        {
                            Log.e("exception", e.getMessage());
                        }
                        try
                        {
                            // The built URI is discarded; the try only matters when _id is not
                            // numeric, in which case Long.valueOf throws and the method returns
                            // before inserting.
                            ContentUris.withAppendedId(uri, Long.valueOf(_id));
                        }
                        catch ( Exception e )
                        {
                            return;
                        }

                    }
                    // The insert runs whether or not a row was found and updated above.
                    newUri = this.getContentResolver().insert(uri, content);
                    if( newUri != null ) { //设置铃声
                        // With code 100 the contact's CUSTOM_RINGTONE is pointed at the new URI;
                        // any other type makes the new URI the system default for that type.
                        if (type==100)
                        {

                            content.put(ContactsContract.Contacts.CUSTOM_RINGTONE, newUri.toString());

                            try
                            {

                                getContentResolver().update( ContactsContract.Contacts.CONTENT_URI, content,
                                        ContactsContract.Contacts._ID + " = " + contactId, null);

                            }
                            catch( Exception e )
                            {

                            }

                            // Any exception from the contact update is swallowed, so this toast is
                            // shown even when the update failed.
                            Toast.makeText(getApplicationContext(), "successful assinged ringtone " + myRing.getName().substring(0, myRing.getName().length() - 4) + " to " + contactName, Toast.LENGTH_LONG).show();
                        }
                        else {
                            RingtoneManager.setActualDefaultRingtoneUri(this, type, newUri);

                        }
                    }
                }
            }

    }


    /**
     * Both branches make the same request; the answer arrives in onRequestPermissionsResult with
     * the same requestCode, which callers set to the ringtone type or to 100 for contacts.
     */
    void requestPermission(String permission, int requestCode)
    {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,permission))
        {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);

        }
        else
        {
            ActivityCompat.requestPermissions(this,new String[]{permission},requestCode);
        }
    }

    public void goInfo() {
        context.startActivity(intent);
    }

    /**
     * Handles two returning flows. Code 100 is the contact picker. The other codes come back from
     * the write-settings screen, where the request code equals the type (1 ringtone, 2
     * notification, 4 alarm). Code 100 is tested first, so the contact flow never depends on the
     * write-settings grant.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==100)
        {
            // A cancelled picker returns no data, so nothing is applied.
            if ( data == null )
            {
                return;
            }

            contactUri = data.getData();

            // Column order matters: DISPLAY_NAME is index 0 and _ID is index 1, matching the
            // getString calls below.
            final String[] projection = new String[]{
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts._ID,
            };

            if( contactUri != null && getContentResolver() != null )
            {
                Cursor contactCursor=null;
                // A failing query is swallowed and leaves the cursor null, so the contact flow
                // then ends silently.
                try
                {
                    contactCursor = getContentResolver().query(contactUri, projection,null, null, null);
                }
                catch ( Exception e )
                {

                }
                if (contactCursor!=null&&contactCursor.getCount()> 0 )
                {

                    contactCursor.moveToFirst();
                    // setRing only passes on the contact name; the contact row itself is found
                    // again through contactUri in setUserCustomVoice.
                    setRing( myRing.getName(), 100,contactCursor.getString(1),contactCursor.getString(0) );

                }
            }

        }

        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this))
        {
            // The user came back from the settings screen on Android M or later without granting
            // write access.
            Toast.makeText(this, "Authorization failed", Toast.LENGTH_LONG).show();
        }
        else if ( requestCode == RingtoneManager.TYPE_RINGTONE )
        {
            // Second step of the chain: with settings access granted, storage permission is
            // checked next, and a grant resumes through onRequestPermissionsResult under the same
            // code.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_RINGTONE);

            } else {
                setRing( myRing.getName(), RingtoneManager.TYPE_RINGTONE,null,null );
            }

        }
        else if ( requestCode == RingtoneManager.TYPE_NOTIFICATION )
        {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_NOTIFICATION);
            } else {
                setRing(myRing.getName(), RingtoneManager.TYPE_NOTIFICATION, null, null);
            }

        }
        else
        {
            // Every request code other than 100, 1 and 2 ends up here and is treated as an alarm
            // request.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_ALARM);
            } else {
                setRing(myRing.getName(), RingtoneManager.TYPE_ALARM, null, null);
            }

        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    /**
     * Both ads start loading before the UI is built; mInterstitialAdMob must be assigned before
     * loadAdmobAd, which dereferences it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_list);
        loadFBInterstitial();

        mInterstitialAdMob = createAdmobInterstitial();
        loadAdmobAd();



        back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener(this));

        // Display names, matched to id[] by index; ".mp3" is appended so later code can strip 4
        // characters.
        name = getResources().getStringArray(R.array.ring_names);

        callLisner = (OnFACallLisner)context;
        // Formats a millisecond duration as minutes:seconds, e.g. in UTC 95000 ms gives "01:35";
        // an hour or more wraps because there is no hour field.
        formatter = new SimpleDateFormat("mm:ss");
        // Each raw resource is opened once just to read its duration; the previous player is
        // released first, so only the last one created stays in mediaPlayer, not playing.
        for( int i=0; i < id.length; i++ )
        {
            if( mediaPlayer != null )
            {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create( getApplicationContext(), id[i] );
            // MediaPlayer.create returns null for a resource it cannot open, and that ring is left
            // out of the list.
            if( mediaPlayer != null )
            {
                myRing = new MyRing(name[i] + ".mp3",
                        id[i], formatter.format(mediaPlayer.getDuration()),bgs[i]);
                list.add(myRing);
            }
        }


        listView = (ListView) findViewById(R.id.myring_list);
        adapter = new ListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    InterstitialAd interstitialAd;

    com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;//admob full

    /**
     * onAdClosed reloads the ad, so the next showGoogleInterstitial call can find a loaded ad
     * again.
     */
    private com.google.android.gms.ads.InterstitialAd createAdmobInterstitial()
    {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(RingtoneListActivity.this);
        interstitialAd.setAdUnitId(getString( R.string.interstitial_full_screen));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }
        });

        return interstitialAd;
    }

    private void loadAdmobAd()
    {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the AdMob interstitial only if one has finished loading; otherwise the call does
     * nothing.
     */
    private void showGoogleInterstitial()
    {
        if( mInterstitialAdMob != null && mInterstitialAdMob.isLoaded() )
        {
            mInterstitialAdMob.show();
        }
    }

    /**
     * The ad is shown as soon as it loads, so it appears shortly after onCreate; load errors are
     * ignored.
     */
    private void loadFBInterstitial() {

        interstitialAd = new InterstitialAd(this, getString( R.string.interstitial_fb));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}

            @Override
            public void onInterstitialDismissed(Ad ad) {}

            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        });

        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPlaying(false);
        }
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
                if( requestCode == RingtoneManager.TYPE_RINGTONE )
                {
                    setRing( myRing.getName(), RingtoneManager.TYPE_RINGTONE,null,null );
                }
                else if ( requestCode == RingtoneManager.TYPE_NOTIFICATION )
                {
                    setRing( myRing.getName(), RingtoneManager.TYPE_NOTIFICATION,null,null );
                }
                else if ( requestCode == RingtoneManager.TYPE_ALARM )
                {
                    setRing( myRing.getName(), RingtoneManager.TYPE_ALARM,null,null );
                }
                else if ( requestCode == 100 )
                {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 100);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent,100);
                    }
                }


        } else {
            Toast.makeText(this, "Authorization failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Opens the system screen for granting the write-settings permission.
    void requestWriteSettings(int requestCode) {
        if (intent == null) {
            intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Copies the audio file to "/system/picx/" on external storage and applies it for the given type.
     */
    void setRing(String name,int code,String contactId,String contactName)
    {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/system/";
        File dir = new File(path);
        if(!dir.exists())
            dir.mkdirs();
        // path already ends with "/", so this builds a double slash, which java.io.File collapses.
        File dir1 = new File(path+"/picx");
        if(!dir1.exists())
            dir1.mkdirs();
        File ringtoneFile = new File(path+"/picx",ring_name);
        if(!ringtoneFile.exists()) {
            try {
                // ring_id must already have been set by a settings-button click; here it is turned
                // back into the raw resource id.
                InputStream is = getResources().openRawResource(Integer.parseInt(ring_id));
                FileOutputStream os = new FileOutputStream(ringtoneFile);
                byte[] b = new byte[1024];
                int temp;
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while((temp=is.read(b))>0) {
                    os.write(b,0,temp);
                }
                os.flush();
                os.close();
                is.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // ring_id is passed in the contactId slot; contact assignment does not use it because it
        // looks the contact up through contactUri.
        setUserCustomVoice( Environment.getExternalStorageDirectory().getAbsolutePath()+"/system/picx/"+ring_name, code,ring_id,contactName );
    }

    /**
     * Caches a row's child views on the row via setTag, so recycled rows skip the findViewById
     * lookups.
     */
    class ViewHolder
    {
        TextView nameText;
        TextView timeText;
        ImageView playButton;
        ImageView settingButton;
        ImageView icon;
    }

    /**
     * The adapter of listview for  Myringtones.
     */
    class ListAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return list.size();
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder = null;
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.ring_tab1_list_item,null);
                holder.nameText = convertView.findViewById(R.id.myring_list_name);
                holder.timeText = convertView.findViewById(R.id.myring_list_time);
                holder.playButton = convertView.findViewById(R.id.myring_list_play);
                holder.settingButton = convertView.findViewById(R.id.myring_list_setting);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            myRing = list.get(position);
            holder.nameText.setText(myRing.getName().substring(0, myRing.getName().length() - 4));
            holder.nameText.setLinkTextColor(Color.WHITE);
            holder.timeText.setText(myRing.getTime());
            // The icon comes from the playing flag, so the click handlers change the flags and
            // then call notifyDataSetChanged to update the icons.
            if (myRing.isPlaying())
                holder.playButton.setBackgroundResource(R.mipmap.gopause);
            else
                holder.playButton.setBackgroundResource(R.mipmap.goplay);
            // Toggles preview. Tapping row 3 while row 1 plays releases the old player, creates a
            // looping player for row 3 and starts it. Tapping the row that is playing releases the
            // player and leaves it null.
            holder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myRing = list.get(position);
                    if (myRing != null) {
                        if (myRing.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            list.get(position).setPlaying(false);
                            System.out.println("1" + myRing.isPlaying());
                        } else {
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }

                            mediaPlayer = MediaPlayer.create(getApplicationContext(), myRing.getId());
                            mediaPlayer.setLooping(true);
                            mediaPlayer.start();
                            list.get(position).setPlaying(true);

                        }
                    }

                    // All flags are cleared and then only the clicked row is marked again if the
                    // player is really running, so at most one row shows the pause icon.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setPlaying(false);
                    }

                    if (mediaPlayer != null && mediaPlayer.isPlaying())
                        list.get(position).setPlaying(true);
                    adapter.notifyDataSetChanged();
                    if (hasPlayed == 0) {
                        hasPlayed = 1;
                    }

                }
            });

            /**
             * Open the dialog for applying the selected ringtone.
             */
            holder.settingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    myRing = list.get(position);
                    ring_name = myRing.getName();
                    ring_id = myRing.getId()+"";
                    for(int j=0;j<list.size();j++) {
                        list.get(j).setPlaying(false);
                    }

                    final Dialog dialog = new Dialog(RingtoneListActivity.this, android.R.style.Theme_Translucent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // The dialog window is sized to the full display in pixels, so its dimmed
                    // background covers the whole screen.
                    int alertH = dm.heightPixels;
                    int alertW = dm.widthPixels;
                    dialog.getWindow().setBackgroundDrawableResource(R.color.black_trans);
                    dialog.getWindow().setLayout(alertW, alertH);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.set_ringtone_layout);

                    LinearLayout ring_info_phone = dialog.findViewById(R.id.ring_info_phone);
                    ring_info_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Before Android M the ring is applied straight away. After that,
                            // write-settings access is checked first and then storage, and each
                            // request uses the type as its code so the result handler can resume.
                            // The dialog is dismissed on every branch.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)   //before Marshmallow
                            {
                                setRing( myRing.getName(), RingtoneManager.TYPE_RINGTONE,null,null );
                            } else if (!Settings.System.canWrite(RingtoneListActivity.this)) {
                                requestWriteSettings(RingtoneManager.TYPE_RINGTONE);
                            } else if (ContextCompat.checkSelfPermission(RingtoneListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_RINGTONE);
                            } else {
                                setRing(myRing.getName(), RingtoneManager.TYPE_RINGTONE, null, null);
                            }

                            dialog.dismiss();
                        }
                    });

                    LinearLayout ring_info_notification = dialog.findViewById(R.id.ring_info_notifill);
                    ring_info_notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)   //before Marshmallow
                            {
                                setRing(myRing.getName(), RingtoneManager.TYPE_NOTIFICATION, null, null);
                            } else if (!Settings.System.canWrite(RingtoneListActivity.this)) {
                                requestWriteSettings(RingtoneManager.TYPE_NOTIFICATION);
                            } else if (ContextCompat.checkSelfPermission(RingtoneListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_NOTIFICATION);
                            } else {
                                setRing(myRing.getName(), RingtoneManager.TYPE_NOTIFICATION, null, null);
                            }

                            dialog.dismiss();
                        }
                    });

                    LinearLayout ring_info_alarm= dialog.findViewById(R.id.ring_info_alerm);
                    ring_info_alarm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)   //before Marshmallow
                            {
                                setRing(myRing.getName(), RingtoneManager.TYPE_ALARM, null, null);
                            } else if (!Settings.System.canWrite(RingtoneListActivity.this)) {
                                requestWriteSettings(RingtoneManager.TYPE_ALARM);
                            } else if (ContextCompat.checkSelfPermission(RingtoneListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_ALARM);
                            } else {
                                setRing(myRing.getName(), RingtoneManager.TYPE_ALARM, null, null);
                            }

                            dialog.dismiss();
                        }
                    });

                    LinearLayout ring_info_contact= dialog.findViewById(R.id.ring_info_contactr);
                    ring_info_contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The contact flow needs READ_CONTACTS and then storage, and each
                            // missing permission is requested with code 100. When both are
                            // granted, or before Android M, the contact picker is opened, and its
                            // result returns to onActivityResult under 100.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)   //before Marshmallow
                            {
                                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                startActivityForResult(intent, 100);
                            } else if (ContextCompat.checkSelfPermission(RingtoneListActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                requestPermission(Manifest.permission.READ_CONTACTS, 100);
                            } else if (ContextCompat.checkSelfPermission(RingtoneListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 100);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                startActivityForResult(intent, 100);
                            }

                            dialog.dismiss();
                        }
                    });

                    LinearLayout ring_set_card = dialog.findViewById(R.id.ring_info_contactr1);
                    ring_set_card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens SetCardActivity and then shows the AdMob interstitial if one
                            // is loaded; this dialog is not dismissed here.
                            Intent intent = new Intent(getApplicationContext(), SetCardActivity.class);
                            startActivity(intent);
                            showGoogleInterstitial();
                        }
                    });

                    dialog.show();

                }
            });
            return convertView;
        }
    }

    /**
     * Stops any playback and selects the clicked ringtone.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener
    {
        final RingtoneListActivity activity;

        ItemClickListener( RingtoneListActivity activity )
        {
            this.activity = activity;
        }

        /**
         * Releases any running preview, clears every playing flag, selects the tapped ring as
         * myRing and redraws the rows; list here is the same object as activity.list.
         */
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long rowId) {

            if (activity.mediaPlayer != null)
            {
                activity.mediaPlayer.stop();
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }

            for(int i=0;i<list.size();i++)
            {
                list.get(i).setPlaying(false);
            }

            activity.myRing = activity.list.get( position );
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the toolbar back arrow through onBackPressed, so it behaves like the system back key.
     */
    class BackClickListener implements View.OnClickListener
    {
        final RingtoneListActivity activity;

        BackClickListener( RingtoneListActivity activity )
        {
            this.activity = activity;
        }

        @Override
        public void onClick( View v )
        {
            activity.onBackPressed();
        }
    }


    /**
     * The activity holds a reference to this interface in callLisner, cast from the context field
     * in onCreate.
     */
    public interface OnFACallLisner
    {
        public void mesg( int flag );
    }

}
