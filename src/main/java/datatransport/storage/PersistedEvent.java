/*
 * Immutable value tying a stored event's row id to its transport context and event. Equality and
 * hashing both use the same three fields, so equal instances always hash alike.
 */
package datatransport.storage;

import runtime.EventInternal;
import runtime.TransportContext;

public final class PersistedEvent {
  public final long id;
  public final TransportContext transportContext;
  public final EventInternal event;

  public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersistedEvent) {
      PersistedEvent that = (PersistedEvent) o;
      return id == that.id
          && transportContext.equals(that.transportContext)
          && event.equals(that.event);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The long id is folded into an int by XORing its high and low halves. Each field is then
    // mixed in by XOR and multiplication by 1000003, with the event hash added last.
    int h = (((int) (id >>> 32 ^ id) ^ 1000003) * 1000003 ^ transportContext.hashCode()) * 1000003;
    return event.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    return "PersistedEvent{id=" + id + ", transportContext=" + transportContext + ", event=" + event + "}";
  }
}
