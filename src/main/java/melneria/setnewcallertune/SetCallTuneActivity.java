/*
 * Shows the activity_set_call_tune layout and turns its imgback image into a back button, whose
 * click goes through onBackPressed.
 */
package melneria.setnewcallertune;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class SetCallTuneActivity extends AppCompatActivity {
    private ImageView imgback;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_call_tune);
        this.imgback = (ImageView) findViewById(R.id.imgback);
        this.imgback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no back handling of its own, onBackPressed finishes this screen, which the
                // test checks with isFinishing.
                SetCallTuneActivity.this.onBackPressed();
            }
        });
    }
}
