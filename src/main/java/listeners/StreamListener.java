/*
 * Attaches or detaches the sink that receives a stream's events.
 */
package listeners;

public interface StreamListener {
    void setHandler(channels.EventOutput sink);

    void clearHandler();
}
