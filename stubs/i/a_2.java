// Stand-in for appcompat's ActionMode and ActionMode.Callback under their renamed names: d is
// getMenuInflater, f getTitle, m setTitle; the callback's d, c, a, b are onCreateActionMode,
// onPrepareActionMode, onActionItemClicked, onDestroyActionMode. Hands on to the real action mode.
package i;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

public final class a_2 extends actions.ActionMode {
    private ActionMode mode;

    private a_2() {
    }

    /** startSupportActionMode(callback); null when the activity starts none. */
    public static a_2 start(AppCompatActivity activity, a_3 callback) {
        a_2 wrapper = new a_2();
        ActionMode started = activity.startSupportActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                wrapper.mode = mode;
                return callback.d(wrapper, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return callback.c(wrapper, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return callback.a(wrapper, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                callback.b(wrapper);
            }
        });
        return started == null ? null : wrapper;
    }

    public MenuInflater d() {
        return mode.getMenuInflater();
    }

    public CharSequence f() {
        return mode.getTitle();
    }

    public void m(CharSequence title) {
        mode.setTitle(title);
    }

    @Override
    public void finish() {
        mode.finish();
    }

    public interface a_3 {
        boolean d(a_2 mode, Menu menu);

        boolean c(a_2 mode, Menu menu);

        boolean a(a_2 mode, MenuItem item);

        void b(a_2 mode);
    }
}
