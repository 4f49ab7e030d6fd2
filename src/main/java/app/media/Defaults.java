/*
 * Holds a shared DefaultErrorReporter and constructs a DefaultFields instance once when the class
 * initializes.
 */
package app.media;

public abstract class Defaults {
  public static final DefaultErrorReporter ERROR_REPORTER =
      new DefaultErrorReporter();

  static {
    new DefaultFields();
  }
}
