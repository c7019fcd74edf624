// Stand-in for Firebase Messaging's TopicsSubscriber under another renamed name. Messaging is a
// service that can't be reached here: topic calls complete at once and nothing is sent.
package topics;

import android.util.Log;

import tasks.TaskImpl;

public final class TopicSubscriber {
    public TaskImpl enqueueOperation(TopicOperation operation) {
        Log.i("FirebaseMessaging", "topic " + operation.operation + " " + operation.topic + ": not sent");
        TaskImpl task = new TaskImpl();
        task.setResult(null);
        return task;
    }

    public void syncIfNeeded() {
    }
}
