/*
 * Empty activity with no behaviour beyond AppCompatActivity's.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.support.v7.app.AppCompatActivity;

public class ServiceTextActivity extends AppCompatActivity {
}
