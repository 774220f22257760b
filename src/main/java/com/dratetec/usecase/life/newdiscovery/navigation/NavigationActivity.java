/*
 * Reads the three extras once in onCreate, and initViews then fills the title, the name and the
 * coordinate text. Those views do not change after that. The start button builds its link from the
 * same fields at the moment of the tap, and back just finishes.
 */
package com.dratetec.usecase.life.newdiscovery.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * Route to a shop: shows its name and position (extras name, latitude, longitude) and hands the
 * route itself to the device's map app through a geo: link.
 */
public class NavigationActivity extends BaseActivity implements View.OnClickListener {

    private String name;
    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // With no extras, all three fields stay null. The coordinate line then reads "null, null",
        // because String.format prints null that way.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
            latitude = bundle.getString("latitude");
            longitude = bundle.getString("longitude");
        }
        // Must come after the extras are read, because initViews copies the fields into the views
        // only once.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.tv_title)).setText("导航");
        ((TextView) findViewById(R.id.navigation_name)).setText(name);
        ((TextView) findViewById(R.id.navigation_location)).setText(String.format("%s, %s", latitude, longitude));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.navigation_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.navigation_start:
                // The link carries the point twice: once as the geo: position and once as the q=
                // query, with the URL-encoded name in brackets. For example, latitude 31.2,
                // longitude 121.5 and name "A B" give geo:31.2,121.5?q=31.2,121.5(A%20B). A null
                // name becomes empty brackets.
                Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                        + "(" + Uri.encode(name == null ? "" : name) + ")");
                // startActivity throws ActivityNotFoundException when no installed app accepts the
                // intent. The catch turns that into a toast instead of a crash.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "未找到地图应用", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
