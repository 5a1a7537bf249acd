package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * An empty {@link Key} that adds nothing to the digest.
 */
@SuppressWarnings("WeakerAccess")
public final class EmptySignature implements Key {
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
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
  
  @Override
  public String toString() {
    return "EmptySignature";
  }
}
