// Stand-in for androidx.core's FileProvider under its renamed name (getUriForFile is inherited).
package r0;

import androidx.core.content.FileProvider;

public class c extends FileProvider {
}
