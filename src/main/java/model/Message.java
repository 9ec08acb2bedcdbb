/*
 * Empty message type with no fields.
 */
package model;

public final class Message {
}
