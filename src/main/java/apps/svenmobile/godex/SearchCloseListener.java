/*
 * Implements ad by finishing the ResultActivity whenever a() is called.
 */
package apps.svenmobile.godex;

import com.lapism.searchview.ad;

class SearchCloseListener implements ad {
    final ResultActivity activity;
    SearchCloseListener(ResultActivity activity) {this.activity=activity;}

    @Override
    public void a() {
        //exit activity
        activity.finish();
    }
}
