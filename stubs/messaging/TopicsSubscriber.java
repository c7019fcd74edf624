// Stand-in for Firebase Messaging's TopicsSubscriber under its renamed name
// (messaging.TopicsSubscriber). Messaging is a service that can't be reached here: topic calls
// complete at once and nothing is sent.
package messaging;

import android.util.Log;

import async.CompletableTask;

public final class TopicsSubscriber {
    public CompletableTask enqueue(TopicOperation operation) {
        Log.i("FirebaseMessaging", "topic " + operation.operation + " " + operation.topic + ": not sent");
        CompletableTask task = new CompletableTask();
        task.setResult(null);
        return task;
    }

    public void syncIfNeeded() {
    }
}
