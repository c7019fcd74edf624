// Stand-in for Firebase Messaging's TopicOperation under another renamed name: "S" subscribes to a
// topic, "U" unsubscribes.
package topics;

public final class TopicOperation {
    public final String operation;
    public final String topic;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
