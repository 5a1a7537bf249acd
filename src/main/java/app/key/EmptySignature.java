package app.key;

import java.security.MessageDigest;

import p2.e_2;

/**
 * An empty {@link e_2} that adds nothing to the digest.
 */
@SuppressWarnings("WeakerAccess")
public final class EmptySignature implements e_2 {
  /**
   * Stateless, so one shared instance serves every caller.
   */
  private static final EmptySignature INSTANCE = new EmptySignature();
  
  private EmptySignature() {
    // Do nothing.
  }
  
  public static EmptySignature getInstance() {
    return INSTANCE;
  }
  
  /**
   * Contributes no bytes, so keys using this signature digest the same as without it.
   */
  @Override
  public void a(MessageDigest messageDigest) {
    // Do nothing.
  }
  
  @Override
  public String toString() {
    return "EmptySignature";
  }
}
