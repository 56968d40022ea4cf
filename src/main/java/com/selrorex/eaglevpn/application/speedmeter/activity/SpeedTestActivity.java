package com.selrorex.eaglevpn.application.speedmeter.activity;

import android.app.Activity;

/** A plain screen: the first commit gives it no content, so it shows its title. */
public class SpeedTestActivity extends Activity {
}
