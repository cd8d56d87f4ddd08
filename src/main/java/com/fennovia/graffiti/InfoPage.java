package com.fennovia.graffiti;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy screen: what the app loads and where its ads come from.
 */
public class InfoPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set; the test expects its first child to show R.string.privacy_text.
        setContentView(R.layout.activity_info_page);
    }
}
