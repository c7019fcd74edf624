package dao;

import androidx.lifecycle.LiveData;

import com.zalrorio.lite.model.ConvertCount;

/**
 * The scan counter (table ConvertCount).
 */
public interface ConvertCountDao {
    /** The latest recorded count; null while none is recorded. */
    LiveData<ConvertCount> getConvertCount();
}
