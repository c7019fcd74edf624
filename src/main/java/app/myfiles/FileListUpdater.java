package app.myfiles;

import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import java.util.List;

import tc.Unit;

public final class FileListUpdater extends ed.g_2 implements dd.l_2
{
    public final MyFilesActivity activity;
    public FileListUpdater(MyFilesActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object e(Object obj)
    {
        List it = (List) obj;
        // A null or empty result keeps the previous itemList instead of clearing it.
        if (it != null && !it.isEmpty()) {
            activity.products = it;
        }
        return Unit.a;
    }
}
