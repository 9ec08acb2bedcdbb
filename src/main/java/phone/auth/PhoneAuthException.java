/*
 * Error carrying a code, a message and optional details. getMessage returns the stored message
 * because the implicit super call leaves Throwable's own message null.
 */
package phone.auth;

public final class PhoneAuthException extends Throwable {

  public final String errorCode;
  public final String message;
  public final ErrorDetails details;

  public PhoneAuthException(String errorCode, String message, ErrorDetails details) {
    this.errorCode = errorCode;
    this.message = message;
    this.details = details;
  }

  @Override
  public final String getMessage() {
    return message;
  }
}
