package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI arch's QMUIActivity (com.qmuiteam:arch, not on Maven Central): the app only
 * extends it, so it is a plain AppCompatActivity.
 */
public class QMUIActivity extends AppCompatActivity {
}
