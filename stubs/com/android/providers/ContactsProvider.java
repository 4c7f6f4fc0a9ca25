// Stand-in for the device's contacts provider (authority com.android.contacts): its contacts,
// each with a name and the custom ringtone that plays when the contact calls.
package com.android.providers;

import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsProvider extends TableProvider {
    public ContactsProvider() {
        super("contacts", "display_name TEXT, custom_ringtone TEXT");
    }

    @Override
    public String getType(Uri uri) {
        // Item type for every uri, even the contacts directory, unlike the real provider.
        return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
    }
}
