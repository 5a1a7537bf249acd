/*
 * Wraps any non-null object as a Glide cache Key. Equality and hashing delegate to the wrapped
 * object, while the disk cache digest is fed the bytes of its toString in Key.CHARSET.
 */
package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
  
  private final Object object;
  
  public ObjectKey(Object object) {
    // Stores the value returned by Preconditions.checkNotNull rather than the argument.
    this.object = Preconditions.checkNotNull(object);
  }
  
  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }
  
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // For example, a wrapped Integer 42 contributes the bytes of the string "42" to the digest.
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }
  
  @Override
  public int hashCode() {
    return object.hashCode();
  }
  
  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
