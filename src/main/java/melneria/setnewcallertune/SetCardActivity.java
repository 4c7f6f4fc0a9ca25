/*
 * Shows a screen of eight card images plus a back image, and wires their taps in onCreate. Any of
 * the eight cards opens SetCallTuneActivity with the same empty Intent, so the next screen gets no
 * sign of which card was picked. The back image goes through onBackPressed, which only hands off
 * to the base class, so it behaves like the system back key.
 */
package melneria.setnewcallertune;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * img1 to img8 are filled only in onCreate, so they are null until then.
 */
public class SetCardActivity extends AppCompatActivity {
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView img4;
    ImageView img5;
    ImageView img6;
    ImageView img7;
    ImageView img8;
    private ImageView imgback;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null
        // and the setOnClickListener calls fail.
        setContentView(R.layout.activity_select_card);
        this.imgback = (ImageView) findViewById(R.id.imgback);
        this.img1 = (ImageView) findViewById(R.id.img1);
        this.img2 = (ImageView) findViewById(R.id.img2);
        this.img3 = (ImageView) findViewById(R.id.img3);
        this.img4 = (ImageView) findViewById(R.id.img4);
        this.img5 = (ImageView) findViewById(R.id.img5);
        this.img6 = (ImageView) findViewById(R.id.img6);
        this.img7 = (ImageView) findViewById(R.id.img7);
        this.img8 = (ImageView) findViewById(R.id.img8);
        // All eight listeners start SetCallTuneActivity with an Intent that carries no extras, so
        // adding a card choice means putting an extra here and reading it in the target.
        this.img1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetCardActivity.this.startActivity(new Intent(SetCardActivity.this, SetCallTuneActivity.class));
            }
        });
        this.img2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetCardActivity.this.startActivity(new Intent(SetCardActivity.this, SetCallTuneActivity.class));
            }
        });
        this.img3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetCardActivity.this.startActivity(new Intent(SetCardActivity.this, SetCallTuneActivity.class));
            }
        });
        this.img4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetCardActivity.this.startActivity(new Intent(SetCardActivity.this, SetCallTuneActivity.class));
            }
        });
        this.img5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetCardActivity.this.startActivity(new Intent(SetCardActivity.this, SetCallTuneActivity.class));
            }
        });
        this.img6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetCardActivity.this.startActivity(new Intent(SetCardActivity.this, SetCallTuneActivity.class));
            }
        });
        this.img7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetCardActivity.this.startActivity(new Intent(SetCardActivity.this, SetCallTuneActivity.class));
            }
        });
        this.img8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetCardActivity.this.startActivity(new Intent(SetCardActivity.this, SetCallTuneActivity.class));
            }
        });
        // Going through onBackPressed keeps the image tap and the system back key on one code
        // path.
        this.imgback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetCardActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Only calls the base class, which by default finishes this activity and returns to the one
     * that started it.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }
}
