/*
 * Dialog button handler that asks the system for the RECORD_AUDIO permission; the answer reaches
 * MainActivity's onRequestPermissionsResult with request code 999.
 */
package apps.svenmobile.godex;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class RecordAudioPermissionListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RecordAudioPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 999);
    }
}
