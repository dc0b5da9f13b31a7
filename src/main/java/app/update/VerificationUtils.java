package app.update;

import monitoring.PlayCoreLogger;

/** Holds the logger used for Phonesky verification. */
public abstract class VerificationUtils{

  /**
   * Logger tagged "PhoneskyVerificationUtils".
   */
  public static final PlayCoreLogger LOG = new PlayCoreLogger("PhoneskyVerificationUtils");
}
