// Stand-in for Universal Image Loader's DefaultConfigurationFactory.createExecutor.
package dc;

import java.util.concurrent.Executor;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class ExecutorFactory {

    /** processingOrder: 2 is LIFO, anything else FIFO (ImageLoaderConfiguration.Builder.h). */
    public static Executor a(int threadPoolSize, int threadPriority, int processingOrder) {
        QueueProcessingType type = processingOrder == 2 ? QueueProcessingType.LIFO : QueueProcessingType.FIFO;
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, type);
    }
}
